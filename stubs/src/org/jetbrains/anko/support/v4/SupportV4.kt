// Stand-in for Anko's support-v4 part (not served): starting activities from a support Fragment and the SwipeRefreshLayout builder.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.view.ViewManager
import org.jetbrains.anko.ankoIntent
import org.jetbrains.anko.ankoView

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(ankoIntent(requireActivity(), T::class.java, params))

fun ViewManager.swipeRefreshLayout(init: SwipeRefreshLayout.() -> Unit): SwipeRefreshLayout =
    ankoView(::SwipeRefreshLayout, init)
