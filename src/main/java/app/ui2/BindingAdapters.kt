/*
 * Exposes view helpers as static methods. Each one forwards its arguments unchanged to the
 * extension function of the same name on the view and returns that function's result, so all of
 * the behaviour lives in those extensions.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/** The view adapters of ViewBindingsKt under the static names the Kotlin bindings call. */
object BindingAdapters {
    /**
     * JvmStatic makes each adapter a real static method of BindingAdapters, so Java callers need
     * no INSTANCE.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) = view.setVisibleOrInvisible(visible)

    @JvmStatic
    fun setGroupVisible(view: ViewGroup, visible: Boolean) = view.setGroupVisible(visible)

    @JvmStatic
    fun setTextResource(view: TextView, stringResId: Int) = view.setTextResource(stringResId)

    @JvmStatic
    fun setToolbarTitleResource(view: androidx.appcompat.widget.Toolbar, stringResId: Int) = view.setToolbarTitleResource(stringResId)

    @JvmStatic
    fun setTextColorResource(view: TextView, colorResId: Int) = view.setTextColorResource(colorResId)

    @JvmStatic
    fun setTintColorResource(view: ImageView, colorResId: Int) = view.setTintColorResource(colorResId)

    @JvmStatic
    fun setImageResourceIfSet(view: ImageView, iconResId: Int) = view.setImageResourceIfSet(iconResId)

    /**
     * Null arguments, the callback included, reach the extension as null; the adapter supplies no
     * defaults.
     */
    @JvmStatic
    fun loadImageDeferred(view: ImageView, enabled: Boolean?, primaryValue: Int?, secondaryValue: Int?, source: String?, callback: (() -> Unit)?) =
        view.loadImageDeferred(enabled, primaryValue, secondaryValue, source, callback)
}
