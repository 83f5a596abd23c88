/*
 * Holds extension helpers for adapters and menu items. One wraps an AnimationAdapter unless it
 * already is a WrappedAnimationAdapter. The other sets a menu item's icon from a built-in resource
 * name, or from a URL template stored in icon preferences and loaded with Glide.
 */
package app.support

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.appcompat.R
import app.adapter.AnimationAdapterWrapper
import app.adapter.WrappedAnimationAdapter
import app.animation.AnimationAdapter
import app.benefits.header.ImageLoadTarget
import app.image.getIconPreferences
import app.ui2.ViewStateHelper
import com.bumptech.glide.Glide

fun AnimationAdapter.toWrappedAdapter(): WrappedAnimationAdapter {
    return if (this is WrappedAnimationAdapter) this else AnimationAdapterWrapper(this)
}

fun MenuItem.setMenuIconFromResource(context: Context, string: String?) {
    string ?: return
    // Names starting with "internal" map to a bundled resource id; any other name is a preferences
    // key.
    if (string.startsWith("internal")) {
        setIcon(ViewStateHelper.iconResIdForName(string))
    } else {
        val resources = context.resources
        val width = resources.getDimension(R.dimen.abc_edit_text_inset_horizontal_material).toInt()
        val height = resources.getDimension(R.dimen.abc_dialog_padding_top_material).toInt()
        val iconUrl = context.getIconPreferences().getString(string, null)
        iconUrl?.let {
            // With a width of 10 and a height of 20, "x/{width}/{height}" becomes "x/10/20". A
            // missing stored URL leaves the icon unchanged.
            val iconUrlWithWidthAndHeight = it.replace("{height}", height.toString()).replace("{width}", width.toString())
            iconUrlWithWidthAndHeight?.let { url ->
                Glide.with(context).`as`(Drawable::class.java).dontAnimate().load(url)
                        .into(ImageLoadTarget(this, 0, context))
            }
        }
    }
}
