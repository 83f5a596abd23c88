/*
 * Draws the content of a page counter card as one layout node: an animated OCR alert shown while
 * visible is true, an icon tinted with the theme content color, and text such as "2 of 5" in the
 * bodySmall style. The invoke body builds the node by hand: it gets a measure policy, starts a
 * reusable node, sets the measure policy, composition locals, compound key hash and modifier on
 * it, emits the children, then ends the node. borderWidth is only passed on to OcrAlertContent.
 */
package app.claims.preview2

import D8.W5_2
import G.d0_2
import app.ui.compose.I3_2
import app.ui.compose.ThemeTypography
import app.ui.compose.S3_2
import app.ui.compose.Y_2
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.VerticalAlignElement
import app.ui2.SingleChoiceMenu

class PageCountCard(
    val visible: Boolean,
    val currentPage: Int,
    val pageCount: Int,
    val borderWidth: Float,
) : (G.z_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(columnScope: G.z_2, composer: androidx.compose.runtime.Composer, n: Int) {
        // Skips the whole card only when the flags masked with 0x11 equal 16 and the composer
        // allows skipping, keeping the previous output.
        if ((n and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier.Companion
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifier, 12f, 8f)
            val measurePolicy = d0_2.a(G.l.a, androidx.compose.ui.Alignment.Top, composer, 0)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = p0.a_2.d(composer, paddedModifier)
            // Column node: created while inserting, reused otherwise
            val constructor = O0.j_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            // The measure policy and locals are applied before the key hash and modifier, and all
            // children are emitted before endNode, which pairs with startReusableNode above.
            d0.d_2.U(composer, measurePolicy, O0.j_2.f)
            d0.d_2.U(composer, localMap, O0.j_2.e)
            val setCompositeKeyHash = O0.j_2.g
            // The key hash is written on insert, or when the remembered value differs from the
            // current compoundKeyHash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                r3.c_2.n(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
            }
            d0.d_2.U(composer, materializedModifier, O0.j_2.d)
            // The alert content is a composable lambda made from OcrAlertContent(borderWidth)
            // under a fixed key, and visible controls whether it is shown.
            SingleChoiceMenu.AnimatedAlert(this.visible, null, null, null, "OCR alert animation", null,
                l0.b_2.b(1674455207, OcrAlertContent(borderWidth), composer), composer,
                1597440, 46)
            val verticalModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.i(modifier, 20f),
                0.0f, 0.0f,
                4f, 0.0f,
                11).then(VerticalAlignElement())
            val contentScale = M0.i_2.b
            val icon = E8.U.a()
            val description = W5_2.d(composer, 2132017514)
            val contentColorLocal = Y_2.a
            val textComposer = composer as androidx.compose.runtime.Composer
            val color = (textComposer.consume(contentColorLocal) as app.ui.compose.V).s
            // On API 29 and newer the tint filter comes from w0.n_2; older devices get a
            // PorterDuffColorFilter built from the same color, with the same 5 converted through
            // w0.L_2.I.
            C8.w_2.b(icon, description, verticalModifier, contentScale,
                w0.m_2.box(color, 5,
                    if (Build.VERSION.SDK_INT >= 29) w0.n_2.a.a(color, 5)
                    else PorterDuffColorFilter(w0.L_2.E(color), w0.L_2.I(5))),
                composer, 24576, 40)

            val textModifier = androidx.compose.animation.b_2.a(VerticalAlignElement())
            // With currentPage 2 and pageCount 5 this gives "2 of 5"; both values are shown as
            // given, with no clamping or shift.
            val string = "$currentPage of $pageCount"
            val textStyle = (textComposer.consume(S3_2.a) as ThemeTypography).bodySmall
            // The text color is read from the same contentColorLocal as the icon tint, so both
            // follow the theme.
            I3_2.b(string, textModifier, (textComposer.consume(contentColorLocal) as app.ui.compose.V).s, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, textStyle,
                composer, 0, 0, 65528)

            composerImpl.endNode()
        }
    }
}
