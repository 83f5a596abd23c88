/*
 * Builds the payment screen body as a composable lambda that receives the scaffold's content
 * padding. It emits one box below the top padding. Inside the box it shows a full-width loading
 * indicator while the products state is loading, a preference list whose content comes from
 * ScreenContent, and a confirm button anchored to the bottom. The button is enabled only when
 * product data exists and loading has finished, and its click handler is kept across
 * recompositions until the confirm callback or either field state changes.
 */
package app.auth

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.auth0.IncludedLayouts
import app.selrinia.ScreenContent
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.products.sync.ProductsState
import app.state.UiState
import app.ui.callbacks.ActionLambda
import app.ui2.AnchoredScrollContainer
import app.ui2.PreferenceScreens

internal class PaymentScreenContent(
    private val modifier: Modifier,
    private val paymentViewModel: ProductsState,
    private val scrollConnection: IncludedLayouts,
    private val uiState: UiState,
    private val policyLabel: String,
    private val iconResId: Int,
    private val onConfirm: Function2<*, *, *>,
    private val firstField: androidx.compose.runtime.MutableState<Any?>,
    private val secondField: androidx.compose.runtime.MutableState<Any?>,
    private val errorsPlaceholder: String,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(
        paddingValue: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Bits 0x6 of changed carry what the caller knows about the padding; when neither bit is
        // set, the composer compares the padding itself and records 0x4 for a new value or 0x2 for
        // the same one.
        if (changed and 0x6 == 0) {
            dirty = changed or if (composer.changed(paddingValue)) 0x4 else 0x2
        }
        // The body is skipped only when the padding is marked unchanged (0x2), the caller set
        // 0x10, bit 0x1 is clear and the composer allows skipping; for example, changed 0 with
        // equal padding gives dirty 0x2, and 0x2 and 0x13 is 0x2, not 0x12, so the body still
        // runs.
        if (dirty and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // box layout node below the top padding
            val topPadding = paddingValue.calculateTopPadding()
            val boxModifier = modifier.padding(top = topPadding).fillMaxSize()
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            // The node is created on first insertion and reused afterwards; this call pairs with
            // endNode at the end, so everything emitted in between becomes a child of this box.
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
            val boxScope = BoxScopeInstance

            // The optional loading indicator sits in its own replace group, so showing or hiding
            // it does not shift the slots of the list and button composed after it.
            composer.startReplaceGroup(-380293823)
            if (paymentViewModel.isLoading) {
                a0.q2_2.c(0.0f, 0, 6, 0L, 0L, composer, Modifier.fillMaxWidth())
            }
            composer.endReplaceGroup()

            // Both nested-scroll connections are chained on the list, so its scroll events reach
            // both the included layouts' connection and the UI state's connection.
            val scrollModifier = Modifier.nestedScroll(scrollConnection.nestedScrollConnection, null)
            PreferenceScreens(
                scrollModifier.nestedScroll(uiState.nestedScrollConnection, null).fillMaxSize(),
                uiState,
                null,
                null,
                null,
                rememberComposableLambda(
                    1647256721,
                    true,
                    ScreenContent(errorsPlaceholder, paymentViewModel, firstField, secondField, 4),
                    composer,
                ),
                composer,
                196608,
                28,
            )

            // align is only available inside BoxScope; here it pins the button to the bottom
            // centre of the box.
            val buttonModifier = with(boxScope) {
                Modifier.fillMaxWidth().align(Alignment.BottomCenter)
            }
            // While loading, the button stays disabled even if data from an earlier load is still
            // present.
            val isEnabled = paymentViewModel.data != null && !paymentViewModel.isLoading

            // remembered confirm handler, recreated when the callback or fields change
            composer.startReplaceGroup(-380167502)
            val invalid = composer.changed(onConfirm) or composer.changed(firstField) or composer.changed(secondField)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, so the handler is always built
            // on first composition and afterwards only when one of the three inputs changed.
            if (invalid || onClick === Composer.Empty) {
                onClick = ActionLambda(onConfirm, firstField, secondField, 10)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as () -> Unit
            composer.endReplaceGroup()

            val button = ResultScreenButton(
                policyLabel,
                isEnabled,
                iconResId = iconResId,
                onClick = function,
            )
            val buttonData = AnchoredButtonData(button)
            // Only the bottom padding goes to the anchored container, because the top padding was
            // already applied to the box.
            val bottomPadding = paddingValue.calculateBottomPadding()
            AnchoredScrollContainer(buttonData, uiState, buttonModifier, bottomPadding, composer, 0)
            composer.endNode()
        }
    }
}
