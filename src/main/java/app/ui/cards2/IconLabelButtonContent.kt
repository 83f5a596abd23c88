/*
 * Composes an optional icon followed by a text label for a button. It uses the same f(o, o1, o2)
 * shape as the other content classes, with o1 as the Composer and o2 as the changed flags. The
 * variant value picks between two branches whose steps match and whose replace-group keys differ.
 */
package app.ui.cards2

import app.ui.compose.I3_2

/**
 * icon may be null, and then only the label is passed to I3_2.b.
 */
class IconLabelButtonContent(val icon: androidx.compose.ui.graphics.vector.ImageVector?, val label: String, val variant: Int) : kd.l {
    override fun f(
        o: Any?,
        o1: Any?,
        o2: Any?,
    ): Any {
        val modifier = androidx.compose.ui.Modifier.Companion
        val icon = this.icon
        // Any variant other than 0 takes the else branch.
        when (variant) {
            0 -> {
                val composer = o1 as androidx.compose.runtime.Composer
                val changed = (o2 as Number).toInt()
                // Skipping keeps the earlier output and returns Unit without touching the icon or
                // the label.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // The icon and the G.e_2.b call after it share one replace group, so adding or
                    // removing the icon swaps only that group while the label call keeps its slot.
                    composerImpl.startReplaceGroup(553663245)
                    if (icon != null) {
                        val iconModifier = androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.f)
                        app.ui.compose.O0_2.b(icon, null, iconModifier, 0L, composerImpl, 48, 8)
                        G.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.g))
                    }
                    composerImpl.endReplaceGroup()
                    I3_2.b(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 0, 0, 131070,
                    )
                }
                return Unit
            }
            else -> {
                val composer = o1 as androidx.compose.runtime.Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-2146961978)
                    if (icon != null) {
                        val iconModifier = androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.f)
                        app.ui.compose.O0_2.b(icon, null, iconModifier, 0L, composerImpl, 48, 8)
                        G.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.g))
                    }
                    composerImpl.endReplaceGroup()
                    I3_2.b(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 0, 0, 131070,
                    )
                }
                return Unit
            }
        }
    }
}
