// Stand-in for Anko (not served): intents with extras, toasts, dimensions and the layout DSL that the Anko-built screens use.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar
import java.io.Serializable

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

@PublishedApi
internal fun ankoIntent(ctx: Context, cls: Class<out Activity>, params: Array<out Pair<String, Any?>>): Intent {
    val intent = Intent(ctx, cls)
    // Anko also accepts arrays, primitive arrays, Bundle, Short, Byte and Char extras and throws
    // its own AnkoException for any other type, while this stub takes only the types below and
    // throws IllegalArgumentException for the rest.
    for ((key, value) in params) when (value) {
        null -> intent.putExtra(key, null as Serializable?)
        is String -> intent.putExtra(key, value)
        is CharSequence -> intent.putExtra(key, value)
        is Int -> intent.putExtra(key, value)
        is Long -> intent.putExtra(key, value)
        is Boolean -> intent.putExtra(key, value)
        is Double -> intent.putExtra(key, value)
        is Float -> intent.putExtra(key, value)
        is Parcelable -> intent.putExtra(key, value)
        is Serializable -> intent.putExtra(key, value)
        else -> throw IllegalArgumentException("Extra $key has an unsupported type ${value.javaClass.name}")
    }
    return intent
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(ankoIntent(this, T::class.java, params))

inline fun <reified T : Activity> AnkoContext<*>.startActivity(vararg params: Pair<String, Any?>) =
    ctx.startActivity(ankoIntent(ctx, T::class.java, params))

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun AnkoContext<*>.toast(message: CharSequence): Toast = ctx.toast(message)

fun View.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

@Suppress("DEPRECATION")
fun View.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()

/**
 * Reading this colour gives the ColorDrawable colour or 0 in this stub, unlike Anko, which has no
 * getter and throws; textColor and margin below can be read here too, giving currentTextColor and
 * leftMargin.
 */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

var ViewGroup.MarginLayoutParams.margin: Int
    get() = leftMargin
    set(value) = setMargins(value, value, value, value)

/** A screen built in code; [setContentView] makes it an activity's content. */
interface AnkoComponent<T> {
    fun createView(ui: AnkoContext<T>): View
}

/** Where a component's root view goes: [owner] is the activity, [ctx] the context its views are made with. */
interface AnkoContext<T> : ViewManager {
    val ctx: Context
    val owner: T
}

/**
 * Anko's own context throws when a second root view is set and on updateViewLayout or removeView,
 * but this one replaces the content view on each add, applies the new params and ignores removal.
 */
private class ActivityAnkoContext<T : Activity>(override val owner: T) : AnkoContext<T> {
    override val ctx: Context get() = owner
    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        if (params != null) view.layoutParams = params
        owner.setContentView(view)
    }
    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) { view.layoutParams = params }
    override fun removeView(view: View) {}
}

fun <T : Activity> AnkoComponent<T>.setContentView(activity: T): View = createView(ActivityAnkoContext(activity))

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent,
                             init: LinearLayout.LayoutParams.() -> Unit = {}): T {
        layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _Toolbar(ctx: Context) : Toolbar(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent,
                             init: Toolbar.LayoutParams.() -> Unit = {}): T {
        layoutParams = Toolbar.LayoutParams(width, height).apply(init)
        return this
    }

    fun <T : View> T.lparams(width: Int, height: Int, gravity: Int): T {
        layoutParams = Toolbar.LayoutParams(width, height, gravity)
        return this
    }
}

/** Makes a view with this manager's context, runs [init] on it, then adds it here. */
@PublishedApi
internal fun <T : View> ViewManager.ankoView(factory: (Context) -> T, init: T.() -> Unit): T {
    val context = when (this) {
        is ViewGroup -> getContext()
        is AnkoContext<*> -> this.ctx
        else -> throw IllegalStateException("$this is not a ViewGroup or an AnkoContext")
    }
    val view = factory(context)
    view.init()
    if (this is ViewGroup) addView(view) else addView(view, null)
    return view
}

fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout = ankoView(::_LinearLayout, init)

fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, init)

fun Activity.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    val layout = _LinearLayout(this)
    layout.orientation = LinearLayout.VERTICAL
    layout.init()
    setContentView(layout)
    return layout
}

fun ViewManager.toolbar(init: _Toolbar.() -> Unit): Toolbar = ankoView(::_Toolbar, init)

fun ViewManager.textView(init: TextView.() -> Unit): TextView = ankoView(::TextView, init)

fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit): TextView =
    ankoView(::TextView) { setText(text); init() }

fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView = ankoView(::ImageView, init)

fun ViewManager.editText(init: EditText.() -> Unit): EditText = ankoView(::EditText, init)

fun ViewManager.listView(init: ListView.() -> Unit): ListView = ankoView(::ListView, init)

fun ViewManager.view(init: View.() -> Unit): View = ankoView(::View, init)
