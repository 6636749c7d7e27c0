/*
 * Views given this listener do nothing when tapped, because onClick has an empty body.
 */
package com.zennomex.pt.shipmaster.fragment

import android.view.View

/**
 * Stateless no-op listener, so one shared object serves every use.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
