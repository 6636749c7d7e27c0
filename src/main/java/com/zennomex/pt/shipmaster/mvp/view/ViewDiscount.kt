/*
 * Extends View and adds no members of its own, so it only marks the type.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.transport.mvp.view.View

interface ViewDiscount : View {
}
