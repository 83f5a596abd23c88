/*
 * Renders an alert card body as a single column node: an image from imageRes, then the title and
 * body texts, then up to two action buttons tied to onAction. The node is started with
 * startReusableNode, filled in order, and closed by endNode only on the non-skipping path, so
 * every child call must stay between those two points. Each optional button sits in its own
 * replace group, which keeps the slot layout the same whether or not an action is present.
 */
package app.ui.cards2

import D8.S_2
import D8.T5_2
import D8.Z_2

import app.ui.compose.I3_2
import app.ui.compose.ThemeTypography
import app.ui.compose.S3_2


import au.com.valdevan.domain.model.ActionV2

/**
 * Either action may be null, and its button is then left out.
 */
class ElevatedAlertContent(
    val imageRes: Int,
    val title: String,
    val body: String,
    val action: ActionV2?,
    val secondaryAction: ActionV2?,
    val onAction: (ActionV2) -> Unit,
) : kd.l {
    override fun f(
        o: Any?,
        o1: Any?,
        o2: Any?,
    ): Any {
        val composer = o1 as androidx.compose.runtime.Composer
        val changed = (o2 as Number).toInt()
        // A skipping pass leaves the column as it was composed before and opens no node. This
        // means the endNode below is only reached after its matching start.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier.Companion
            val padding = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
            // The column policy uses Alignment.Start. It is set on the node together with the
            // local map, the key hash and the padded modifier before any child is composed.
            val columnPolicy = G.w_2.a(G.l.c, androidx.compose.ui.Alignment.Start, composer, 0)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = p0.a_2.d(composer, paddedModifier)
            val nodeConstructor = O0.j_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            d0.d_2.U(composer, columnPolicy, O0.j_2.f)
            d0.d_2.U(composer, localMap, O0.j_2.e)
            val setCompositeKeyHash = O0.j_2.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                r3.c_2.n(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
            }
            d0.d_2.U(composer, materialized, O0.j_2.d)
            val imageModifier = androidx.compose.foundation.layout.c_2.i(modifier, 32f)
            C8.w_2.a(T5_2.b(imageRes, composer, 0), null, imageModifier, null, null, 0.0f, null, composer, 432, 120)
            composerImpl.startReplaceGroup(1392553209)
            val fillMaxWidth: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.a
            // The second offset passed to a_2.n is 16 for the title, 8 for the body, 14 for the
            // primary button and 4 for the secondary button.
            val titleModifier = androidx.compose.foundation.layout.a_2.n(fillMaxWidth, 0.0f, padding, 0.0f, 0.0f, 13)
            val typographyLocal = S3_2.a
            val titleStyle = (composerImpl.consume(typographyLocal) as ThemeTypography).titleLarge
            val colorSchemeLocal = app.ui.compose.Y_2.a
            // Title and body both take color q from the V color-scheme local. They differ only in
            // using titleLarge versus bodyLarge.
            I3_2.b(
                title, titleModifier, (composerImpl.consume(colorSchemeLocal) as app.ui.compose.V).q, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528,
            )
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1392564951)
            val bodyModifier = androidx.compose.foundation.layout.a_2.n(fillMaxWidth, 0.0f, 8f, 0.0f, 0.0f, 13)
            val bodyStyle = (composerImpl.consume(typographyLocal) as ThemeTypography).bodyLarge
            I3_2.b(
                body, bodyModifier, (composerImpl.consume(colorSchemeLocal) as app.ui.compose.V).q, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528,
            )
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1392576951)
            val emptyLabel = ""
            val primaryAction = action
            if (primaryAction != null) {
                val buttonModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 14f, 0.0f, 0.0f, 13)
                // A null label becomes an empty string, so the button call still runs.
                val label = primaryAction.label ?: emptyLabel
                // S_2.b gets the primary action and Z_2.a the secondary one. Each wraps an
                // ActionClickHandler built from onAction, that action, and index 0 or 1.
                S_2.b(
                    label, buttonModifier, false, null, false,
                    l0.b_2.b(-765867981, ActionClickHandler(onAction, primaryAction, 0), composer), composer, 196656, 28,
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1392584024)
            val otherAction = secondaryAction
            if (otherAction != null) {
                val buttonModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 4f, 0.0f, 0.0f, 13)
                val label = otherAction.label ?: emptyLabel
                Z_2.a(
                    label, buttonModifier, false, null, false,
                    l0.b_2.b(-1516912716, ActionClickHandler(onAction, otherAction, 1), composer), composer, 196656, 28,
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        }
        return Unit
    }
}
