/*
 * Composable content that passes G.e_2.b a modifier built by c_2.c from Modifier.Companion and a
 * height read from the binder's state. The kind picks the height: kinds 0 to 5 use the state
 * height alone, and any other kind adds the retry_error_spacing dimension to it.
 */
package app.claims.review

import app.ui.cards2.ScrollStateBinder
import app.ui2.DimensionResources

class AnchoredButtonsContent(
    val placeholder: ScrollStateBinder,
    val kind: Int
) : Function3<G.z_2, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        scope: G.z_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // The range check is inclusive, so kind 5 takes the first branch and kind 6 or -1 takes
        // the else branch.
        when (this.kind) {
            in 0..5 -> {
                // When the 0x11 bits of changed equal 16 and the composer is skipping, the body is
                // skipped and the previous output is kept.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G.e_2.b(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.Modifier.Companion, this.placeholder.state.height)
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier.Companion
                    // The height is read at each composition that is not skipped, so the sum below
                    // follows changes to the state.
                    val height = this.placeholder.state.height
                    G.e_2.b(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(
                            modifier,
                            DimensionResources.getDimensionResource(composer, R.dimen.retry_error_spacing) + height
                        )
                    )
                }
            }
        }
    }
}
