package app.learnmore

import androidx.compose.foundation.layout.PaddingValues
import O0.j_2
import app.ui.compose.ThemeTypography
import app.ui.compose.S3_2
import app.ui.compose.V
import au.com.valdevan.common.composable.LinkableTextData
import au.com.valdevan.common.composable.LinkableTextKt
import d0.d_2
import androidx.compose.runtime.Composer
import kd.l
import outline.ComposerOutline
import androidx.compose.ui.Modifier

/**
 * Content slot: a box holding the linkable text, padded by the slot's insets.
 */
class LinkableTextLambda(
    @JvmField val modifier: Modifier,
    @JvmField val linkableText: LinkableTextData,
    @JvmField val onLinkClick: Function1<*, *>
) : l {
    override fun f(o: Any?, o1: Any?, o2: Any?): Any {
        val padding = o as PaddingValues
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        val composerImpl = composer as Composer
        // A mask-6 value of 0 means no state was given, so the padding is compared here: 4 if it
        // changed, 2 if not.
        val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(padding)) 4 else 2) else changed
        // With mask 0x13, the value 18 is 2 (padding unchanged) plus 16; only then, and when y()
        // is true, is O() called instead of building the box.
        if ((dirty and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Box node: measure policy, composition locals, key hash and modifier
            val companion = androidx.compose.ui.Modifier.Companion
            val measurePolicy = G.Modifier.e(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = p0.a_2.d(composer, companion)
            val constructor = j_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            d_2.U(composer, measurePolicy, j_2.f)
            d_2.U(composer, localMap, j_2.e)
            val setCompositeKeyHash = j_2.g
            // The key hash is written on the O branch or when J() differs from the current hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                ComposerOutline.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            d_2.U(composer, materialized, j_2.d)
            val fill = androidx.compose.foundation.layout.c_2.a
            val filled = modifier.then(fill)
            val spacing = 16f
            // The inner call gets 0, top padding + 16, 0, 16, so a top padding of 8 gives 24 in the second
            // slot; the outer call then adds 24 and 0.
            val padded = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.a_2.n(filled, 0f, padding.calculateTopPadding().value + spacing, 0f, spacing, 5),
                24f, 0f, 2
            )
            val textStyle = (composerImpl.consume(S3_2.a) as ThemeTypography).bodyLarge
            val color = (composerImpl.consume(app.ui.compose.Y_2.a) as V).q
            LinkableTextKt.LinkableText(linkableText, onLinkClick, textStyle, padded, color, composer, 0, 0)
            composerImpl.endNode()
        }
        return Unit
    }
}
