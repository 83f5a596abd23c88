/*
 * Builds a centered, elevated card with rounded corners whose content is PageCountCard, using half
 * of a value read from the scope as that card's borderWidth. The click handler is remembered so it
 * is rebuilt only when enabled or onClick changes, and enabled also sets whether PageCountCard
 * shows its alert.
 */
package app.claims.preview2

import app.ui.compose.Y_2
import app.ui.compose.v2_2
import app.editmember.ContactStateLambda

class ResponsiveCardContent(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val index: Int,
    val size: Int
)   : (G.v_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(boxWithConstraintsScope: G.v_2, composer: androidx.compose.runtime.Composer, n: Int) {
        var n2 = n
        // If neither bit of 0x6 is set, records 4 when the scope changed and 2 when not; with 2,
        // masking with 0x13 gives 2, not 18, so the body runs.
        if ((n2 and 0x6) == 0) {
            n2 = n2 or if ((composer as androidx.compose.runtime.Composer).changed(boxWithConstraintsScope)) 4 else 2
        }
        if ((n2 and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
            return
        }

        // a() must return a Float since the result is PageCountCard's Float borderWidth; for
        // example 120 gives 60.
        val f2 = boxWithConstraintsScope.a() / 2
        val modifier = androidx.compose.ui.Modifier.Companion
        val center = androidx.compose.ui.Alignment.Center
        val cardModifier = androidx.compose.foundation.layout.c_2.p(
            androidx.compose.foundation.layout.b_2.a.a(modifier, center), null, 3)
        val elevation = v2_2.r(4f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 62)
        val contentColorLocal = Y_2.a
        val composerImpl = composer as androidx.compose.runtime.Composer
        val colors = v2_2.u(composerImpl.consume(contentColorLocal) as app.ui.compose.V)
        val shape = M.e_2.a(10)
        // Remembered click handler, recreated when enabled or onClick change
        composerImpl.startReplaceGroup(-1428123728)
        val enabled = this.enabled
        val changed = composerImpl.changed(enabled)
        val onClick = this.onClick
        val invalid = changed or composerImpl.changed(onClick)
        var remembered = composerImpl.rememberedValue()
        // A new ContactStateLambda is stored on first composition, when the slot is Empty, or when
        // either input changed, so the card never keeps a handler holding old values.
        if (invalid || remembered == androidx.compose.runtime.Composer.Empty) {
            remembered = ContactStateLambda(enabled, onClick, 1)
            composerImpl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val function = remembered as () -> Unit
        composerImpl.endReplaceGroup()
        // index and size go straight to PageCountCard as currentPage and pageCount, so the card
        // text reads "index of size" as passed.
        v2_2.b(function, cardModifier, false, shape, colors, elevation, null, null,
            l0.b_2.b(-1007792914, PageCountCard(enabled,
            this.index, this.size, f2), composerImpl), composerImpl, 100663296, 196)
    }
}
