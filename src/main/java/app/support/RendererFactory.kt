/*
 * Builds Markwon renderers from a fixed chain of plugins and checks optional fraction values
 * against the 0 to 1 range.
 */
package app.support

import android.content.Context
import app.typeface.ContactLinkPlugin
import app.typeface.RegularTypefacePlugin
import app.typeface.ToggleablePlugin
import au.com.valdevan.R
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.linkify.LinkifyPlugin

object RendererFactory {

    @JvmStatic
    fun isValidFraction(value: Double?, isAtribute: Boolean): Boolean {
        // A missing value is accepted or rejected according to the isAtribute flag alone.
        if (value == null) return isAtribute
        // NaN is rejected outright, and both ends are inclusive: 0.0 and 1.0 pass, while 1.2 and
        // -0.1 fail.
        return !value.isNaN() && value >= 0.0 && value <= 1.0
    }

    /**
     * Creates a default renderer instance.
     */
    @JvmStatic
    fun create(context: Context, color: Int = R.color.colorDocuments, boolean: Boolean = false): Markwon =
        Markwon.builder(context)
            .usePlugin(RegularTypefacePlugin(context, color))
            .usePlugin(ContactLinkPlugin(null, null))
            .usePlugin(ToggleablePlugin(boolean))
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(TablePlugin.create(context))
            .usePlugin(LinkifyPlugin.create())
            .build()

}
