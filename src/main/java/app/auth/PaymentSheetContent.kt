/*
 * Emits a top-aligned column that holds one ActionButtonLayout. The layout receives a remembered
 * click handler, the sheetState vector, the scrollState layouts and a content lambda built from
 * ClaimReviewSections with isLoading and onBack. The click handler is an ActionCallback over the
 * view model and onDismiss, and the same instance survives recompositions until either of those
 * two changes.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.auth0.IncludedLayouts
import app.callbacks.ClaimReviewSections
import app.products.sync.ProductsState
import app.editmember.ActionCallback
import app.ui2.ActionButtonLayout

internal class PaymentSheetContent(
    private val viewModel: ProductsState,
    private val onDismiss: () -> Unit,
    private val sheetState: androidx.compose.ui.graphics.vector.ImageVector,
    private val scrollState: IncludedLayouts,
    private val isLoading: Boolean,
    private val onBack: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when bit 0x2 of changed is set, bit 0x1 is clear and the
        // composer allows skipping; for example, changed 0x3 or 0 always recomposes.
        if (changed and 0x3 == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // column layout node
            val modifier = Modifier
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            // The column node is created on first insertion and reused later; endNode at the end
            // closes it, so ActionButtonLayout is laid out as its child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            // remembered click handler, recreated when the view model or callback changes
            composer.startReplaceGroup(-380328252)
            val invalid = composer.changed(viewModel) or composer.changed(onDismiss)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks first composition, when the handler is always created;
            // afterwards it is rebuilt only if the view model or onDismiss changed.
            if (invalid || onClick === Composer.Empty) {
                onClick = ActionCallback(viewModel, 26, onDismiss)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as () -> Unit
            composer.endReplaceGroup()

            // The content lambda is remembered under its fixed key, so the same lambda instance is
            // passed on each recomposition while its body is refreshed from the new
            // ClaimReviewSections.
            val content = rememberComposableLambda(
                -1944317074,
                true,
                ClaimReviewSections(isLoading, onBack, 1),
                composer,
            )
            ActionButtonLayout(
                function,
                null,
                null,
                null,
                sheetState,
                false,
                null,
                content,
                scrollState,
                composer,
                12582912,
                110,
            )
            composer.endNode()
        }
    }
}
