/*
 * Extends View with one parameterless method, moreSeet, which implementers must provide.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.transport.mvp.view.View

interface ViewMoreSeet : View {
    fun moreSeet()
}
