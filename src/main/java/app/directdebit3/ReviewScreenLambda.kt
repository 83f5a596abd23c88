/*
 * Builds the review screen inside the padding a scaffold passes in. It creates a full-size Box
 * layout node by hand, in this order: start, create or reuse, set the measure policy, locals, key
 * hash and modifier, then end. Inside the Box it places the scrolling AnchoredButtonColumn that
 * hosts ReviewContentLambda, a progress bar while submitting, and the anchored submit button at
 * the bottom. The top padding goes to the column and the progress bar, and the bottom padding goes
 * to the buttons.
 */
package app.directdebit3

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

import app.ui.cards2.ScrollStateBinder
import app.claims.review.AnchoredButtonsContent
import app.core.AnchoredButtonColumn
import app.core.AnchoredButtons
import app.ui2.ExceptionMapper
import app.ui2.NavigatorNames
import app.auth0.IncludedLayouts

import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton

import app.ui.compose.ComposeContentFunction

@Suppress("LongMethod", "MagicNumber")
internal class ReviewScreenLambda(
    private val modifier: Modifier,
    private val scrollState: IncludedLayouts,
    private val snackbarState: ScrollStateBinder,
    private val state: DirectDebitReviewState,
    private val onRetry: () -> Unit,
    private val onPaymentChange: (String) -> Unit,
    private val onSubmit: (Boolean) -> Unit,
    private val onClose: (String) -> Unit,
) : ComposeContentFunction {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, pos : Int): Unit {
        // When bits 6 of pos are clear, the composer is asked whether paddingValues changed, and 4
        // (changed) or 2 (same) is merged into pos. Otherwise pos is used as given. Example: pos =
        // 0 with the same padding gives changed = 2.
        val changed: Int = pos or if ((pos and 6) == 0) {
            (if (composer.changed(paddingValues)) 4 else 2) or pos
        } else {
            pos
        }
        // Skipping needs (changed and 0x13) to equal 0x12 while the composer is skipping. Example:
        // changed = 2 gives 2 xor 18 = 16, so the body runs. changed = 0x12 gives 0, so the body
        // may be skipped.
        if ((changed and 0x13 xor 18) != 0 || !composer.skipping) {
            // Box layout node filling the screen
            val boxModifier = modifier.fillMaxSize()
            // The Box uses top-start alignment and does not pass minimum constraints on to its
            // children.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            // This must be paired with the endNode call at the bottom. Every child emitted between
            // the two becomes a child of this Box.
            composer.startReusableNode()
            // A new node is created only on the first insertion. Later recompositions reuse the
            // existing node.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is applied only on insert or when it differs from the remembered one,
            // so an unchanged hash is not set again on each recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            val boxScope = BoxScopeInstance
            // The nested scroll connection from scrollState receives the column's scroll events.
            val columnModifier = Modifier.fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .nestedScroll(scrollState.nestedScrollConnection)
            // onPaymentChange becomes the content's onEdit callback. The header content and the
            // body content are remembered under fixed keys, so they keep their identity across
            // recompositions.
            AnchoredButtonColumn(
                columnModifier,
                snackbarState,
                null,
                null,
                rememberComposableLambda(1268742323, AnchoredButtonsContent(snackbarState, 4), composer),
                rememberComposableLambda(
                    848623378,
                    ReviewContentLambda(state, onPaymentChange, onSubmit, onClose),
                    composer
                ),
                composer,
                221184,
                12
            )
            // The progress bar sits in its own replace group, so it can appear or disappear
            // without shifting the slots of the buttons that follow.
            composer.startReplaceGroup(-210832621)
            if (state.isSubmitting) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().padding(top = paddingValues.calculateTopPadding()),
                    composer = composer
                )
            }
            composer.endReplaceGroup()
            // Bottom-center alignment inside the Box places the buttons over the bottom of the
            // column rather than after it.
            val buttonsModifier = with(boxScope) { Modifier.fillMaxWidth().align(Alignment.BottomCenter) }
            val title: String = ExceptionMapper.stringResource(composer, R.string.gst_update_submit)
            val icon = NavigatorNames.getSendIcon()
            val isEnabled: Boolean = state.submitEnabled
            // The button is enabled from state.submitEnabled, and a click calls onRetry.
            val primaryButton = ResultScreenButton(
                title = title,
                isEnabled = isEnabled,
                iconVector = icon,
                onClick = onRetry
            )
            AnchoredButtons(
                AnchoredButtonData(
                    primaryButton = primaryButton
                ),
                snackbarState,
                buttonsModifier,
                paddingValues.calculateBottomPadding(),
                composer,
                0
            )
            composer.endNode()
        }
        else {
            composer.skipToGroupEnd()
        }
    }
}
