/*
 * Draws one of two slots of the claim category header, chosen by kind. Kind 0 shows the category
 * icon, tinted with the pin alert icon tint colour. Any other kind shows the category name,
 * lowercased and formatted into a string resource. Both slots read categoryItem from the shared
 * state on every run that is not skipped, and both turn a null icon or name into an empty string.
 */
package app.callbacks

import app.ui2.ColorSource
import au.com.valdevan.R
import components.RemoteIcon
import app.ui2.StringResources
import java.util.Locale
import material.TextComposables
import androidx.compose.runtime.Composer

class ClaimCategoryHeaderContent(
    val state: ComponentProvider,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * o1 is the Composer and o2 the change mask; every branch returns Unit.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o1 as Composer
                // When the low two bits of the mask equal 2 and the composer allows skipping, the
                // group is skipped and nothing is redrawn; otherwise the icon is emitted.
                if ((((o2 as Number).toInt() and 3) == 2) && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null icon becomes an empty string, so RemoteIcon is still called and the
                    // slot keeps its place.
                    val icon = state.categoryItem.icon ?: ""
                    val tint = ColorSource.color(composer, R.color.pin_alert_icon_tint)
                    RemoteIcon.show(icon, null, null, null, w0.u_2.box(tint), null, null, composer, 0, 110)
                }
                return Unit
            }

            else -> {
                val composer = o1 as Composer
                if ((((o2 as Number).toInt() and 3) == 2) && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Locale.ROOT keeps the lowercasing independent of the device locale; for
                    // example, a name "Dental" becomes "dental" before it is placed into the
                    // string.
                    val name = state.categoryItem.name ?: ""
                    val text = StringResources.format(
                        2132018016,
                        arrayOf<Any>(name.lowercase(Locale.ROOT)),
                        composer
                    )
                    TextComposables.text(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
        }
    }
}
