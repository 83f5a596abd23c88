package app.ui.cards2

import app.ui.compose.I3_2

/**
 * Both branches differ only in the key passed to U. Variant 0 takes the first branch, and every
 * other value takes the second.
 */
class IconLabelButtonContent(val icon: C0.f_2?, val label: String, val variant: Int) : kd.l {
    override fun f(
        o: Any?,
        o1: Any?,
        o2: Any?,
    ): Any {
        val modifier = p0.n_2.a
        val icon = this.icon
        when (variant) {
            0 -> {
                val composer = o1 as d0.n_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as d0.r_2).y()) {
                    composer.O()
                } else {
                    val composerImpl = composer as d0.r_2
                    composerImpl.U(553663245)
                    // With a null icon, neither the icon nor the spacer after it is drawn, so only
                    // the label shows.
                    if (icon != null) {
                        val iconModifier = androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.f)
                        app.ui.compose.O0_2.b(icon, null, iconModifier, 0L, composerImpl, 48, 8)
                        G.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.g))
                    }
                    // Runs whether or not an icon exists, closing the U opened above. Moving it
                    // inside the if would unbalance the pair.
                    composerImpl.q(false)
                    I3_2.b(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 0, 0, 131070,
                    )
                }
                return Unit
            }
            else -> {
                val composer = o1 as d0.n_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as d0.r_2).y()) {
                    composer.O()
                } else {
                    val composerImpl = composer as d0.r_2
                    composerImpl.U(-2146961978)
                    // Same as the variant 0 branch. Only the U key differs.
                    if (icon != null) {
                        val iconModifier = androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.f)
                        app.ui.compose.O0_2.b(icon, null, iconModifier, 0L, composerImpl, 48, 8)
                        G.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.g))
                    }
                    composerImpl.q(false)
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
