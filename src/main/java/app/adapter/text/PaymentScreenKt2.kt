/*
 * Renders the payment-type selection screen for a PaymentSelectionViewModel, written directly
 * against the Compose Composer API. After the changed-bit check, it reads the hosting
 * FragmentActivity and the view model's state and wires back handling. It then passes the current
 * DirectDebitSelectionState and four view-model method references to PaymentTypeContent. Two
 * remembered effect objects follow, HandleStateEffect and PaymentSelectionEffect, each passed to
 * d0.d_2.f, the first with the state's event and the second with the view model. The restart scope
 * finally gets a ScreenLambda carrying the same arguments.
 */
@file:JvmName("PaymentScreenKt2")

package app.adapter.text

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.FragmentActivity
import app.payment.selection.DirectDebitSelectionState
import app.payment.selection.HandleStateEffect
import app.payment.selection.PaymentSelectionEffect
import app.payment.selection.PaymentSelectionViewModel
import app.ui.callbacks.ScreenLambda
import app.dialog.DialogManager
import navigation.ScreenNavigator

fun showPaymentScreen(viewModel: PaymentSelectionViewModel, navigator: ScreenNavigator, dialogManager: DialogManager, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl2 = composer as androidx.compose.runtime.Composer
    composerImpl2.startRestartGroup(1527663968)

    // Fill in the "changed" bits of each parameter that the caller left undecided
    var flags = changed
    // All three parameters are compared by instance: 4 or 2 for viewModel, 32 or 16 for navigator,
    // and 256 or 128 for dialogManager mark changed or unchanged.
    if ((changed and 6) == 0) {
        flags = (if (composerImpl2.changedInstance(viewModel)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composerImpl2.changedInstance(navigator)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composerImpl2.changedInstance(dialogManager)) 256 else 128)
    }
    // Skipping happens only when bit 0 is clear and every parameter carries its unchanged bit:
    // 2|16|128 = 146.
    if ((flags and 0x93) == 146 && composerImpl2.skipping) {
        composerImpl2.skipToGroupEnd()
    } else {
        // The consumed value is cast to FragmentActivity, and any other type throws
        // ClassCastException at this line.
        val context = composerImpl2.consume(AndroidCompositionLocals_androidKt.b) as FragmentActivity
        val uiState = D8.u4_2.b(viewModel.state, composerImpl2)

        composerImpl2.startReplaceGroup(1632214)
        val backChanged = composerImpl2.changedInstance(viewModel)
        // Each handler slot is rebuilt only when h(viewModel) reports a change or J() returns the
        // androidx.compose.runtime.Composer.Empty marker. Otherwise the stored reference is reused, so the handler keeps the same
        // identity across runs.
        var onBackPressed = composerImpl2.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (backChanged || onBackPressed === empty) {
            onBackPressed = viewModel::onBackPressed
            composerImpl2.updateRememberedValue(onBackPressed)
        }
        composerImpl2.endReplaceGroup()
        BackPressHandler(false, onBackPressed as Function0<Unit>, composerImpl2, 0, 1)
        // The state value is read after the back handler is set up and cast to
        // DirectDebitSelectionState; the same holder is read again below for the event.
        val value = uiState.value as DirectDebitSelectionState

        // Each remaining handler uses its own group key but the same viewModel check, so all four
        // references are recreated together when the view model instance changes.
        composerImpl2.startReplaceGroup(1635575)
        val closeChanged = composerImpl2.changedInstance(viewModel)
        var onCloseClicked = composerImpl2.rememberedValue()
        if (closeChanged || onCloseClicked === empty) {
            onCloseClicked = viewModel::onCloseClicked
            composerImpl2.updateRememberedValue(onCloseClicked)
        }
        composerImpl2.endReplaceGroup()

        composerImpl2.startReplaceGroup(1637404)
        val paymentTypeChanged = composerImpl2.changedInstance(viewModel)
        var onPaymentTypeChange = composerImpl2.rememberedValue()
        if (paymentTypeChanged || onPaymentTypeChange === empty) {
            onPaymentTypeChange = viewModel::onPaymentTypeChange
            composerImpl2.updateRememberedValue(onPaymentTypeChange)
        }
        composerImpl2.endReplaceGroup()

        composerImpl2.startReplaceGroup(1639126)
        val nextChanged = composerImpl2.changedInstance(viewModel)
        var onNextClicked = composerImpl2.rememberedValue()
        if (nextChanged || onNextClicked === empty) {
            onNextClicked = viewModel::onNextClicked
            composerImpl2.updateRememberedValue(onNextClicked)
        }
        composerImpl2.endReplaceGroup()

        composerImpl2.startReplaceGroup(1640535)
        val retryChanged = composerImpl2.changedInstance(viewModel)
        var onRetryClicked = composerImpl2.rememberedValue()
        if (retryChanged || onRetryClicked === empty) {
            onRetryClicked = viewModel::onRetryClicked
            composerImpl2.updateRememberedValue(onRetryClicked)
        }
        composerImpl2.endReplaceGroup()

        PaymentTypeContent(
            state = value,
            onCloseClick = onCloseClicked as Function0<Unit>,
            onPaymentTypeChange = onPaymentTypeChange as Function1<String, Unit>,
            onRetry = onRetryClicked as Function0<Unit>,
            onNextClick = onNextClicked as Function0<Unit>,
            modifier = androidx.compose.ui.Modifier,
        )

        // The event comes from a fresh cast of the state value rather than from value above, but
        // both read the same uiState holder.
        val event = (uiState.value as DirectDebitSelectionState).event
        composerImpl2.startReplaceGroup(1643979)
        // Uses or rather than ||, so changed and changedInstance run for all five inputs on every
        // pass, which keeps the composer's comparison slots in step.
        val effectChanged = composerImpl2.changed(uiState) or composerImpl2.changedInstance(navigator) or composerImpl2.changedInstance(context) or
            composerImpl2.changedInstance(dialogManager) or composerImpl2.changedInstance(viewModel)
        var handleState = composerImpl2.rememberedValue()
        if (effectChanged || handleState === empty) {
            handleState = HandleStateEffect(uiState, navigator, context, dialogManager, viewModel, null)
            composerImpl2.updateRememberedValue(handleState)
        }
        composerImpl2.endReplaceGroup()
        d0.d_2.f(
            composerImpl2,
            event,
            handleState as Function2<Any?, Any?, Any?>
        )

        composerImpl2.startReplaceGroup(1687117)
        // PaymentSelectionEffect depends only on the view model, so state changes alone do not
        // rebuild it.
        val viewModelChanged = composerImpl2.changedInstance(viewModel)
        var selectionEffect = composerImpl2.rememberedValue()
        if (viewModelChanged || selectionEffect === empty) {
            selectionEffect = PaymentSelectionEffect(viewModel, null)
            composerImpl2.updateRememberedValue(selectionEffect)
        }
        composerImpl2.endReplaceGroup()
        d0.d_2.f(
            composerImpl2,
            viewModel,
            selectionEffect as Function2<Any?, Any?, Any?>
        )

    }

    // A non-null scope receives a ScreenLambda with the same three arguments and the caller's
    // original changed value, not the computed flags.
    val scope = composerImpl2.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ScreenLambda(viewModel, navigator, dialogManager, changed, 6))
    }
}
