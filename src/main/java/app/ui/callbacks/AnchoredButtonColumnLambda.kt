/*
 * Builds a three-argument composable body that emits G.e_2.b with a modifier made by c_2.c from
 * Modifier.Companion and a value read from the binder's state, unless hidden is set; both kind
 * branches run identical steps, so kind changes nothing here.
 */
package app.ui.callbacks

import app.ui.cards2.ScrollStateBinder

class AnchoredButtonColumnLambda(
    val hidden: Boolean,
        val padding: ScrollStateBinder,
        val kind: Int,
) : kd.l {

    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            p1 as G.z_2
            p2 as androidx.compose.runtime.Composer
            // Only bits 0x01 and 0x10 of p3 are tested: p3 = 16 gives 16 and may skip through O()
            // when the composer is skipping, while p3 = 17 gives 17 and always redraws.
            if (((p3 as Number).toInt() and 0x11) == 16 && (p2 as androidx.compose.runtime.Composer).skipping) {
                p2.O()
            } else if (!hidden) {
                val modifier = androidx.compose.ui.Modifier.Companion
                // The state is read on each non-skipped pass rather than captured at construction,
                // so the current value is used every time.
                val padding = padding.state.a()
                G.e_2.b(p2, androidx.compose.foundation.layout.c_2.c(modifier, padding))
            }
            Unit
        }
        else -> {
            p1 as G.z_2
            p2 as androidx.compose.runtime.Composer
            if (((p3 as Number).toInt() and 0x11) == 16 && (p2 as androidx.compose.runtime.Composer).skipping) {
                p2.O()
            } else if (!hidden) {
                val modifier = androidx.compose.ui.Modifier.Companion
                val padding = padding.state.a()
                G.e_2.b(p2, androidx.compose.foundation.layout.c_2.c(modifier, padding))
            }
            Unit
        }
    }
}
