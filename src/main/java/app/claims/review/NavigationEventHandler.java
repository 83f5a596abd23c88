package app.claims.review;

import app.directdebit.DirectDebitEvent;

import app.benefits.header.Helpers;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that acts on the current event in the screen state. Each of the four handled
 * events is matched with equals against a singleton instance.
 */
public final class NavigationEventHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $uiState;
    public final FragmentActivity $activity;
    public final androidx.navigation.NavController $fragmentNavigator;
    public final DirectDebitBankAccountViewModel $viewModel;
    public final DialogManager $dialogHelper;

    public NavigationEventHandler(androidx.compose.runtime.MutableState uiState, FragmentActivity fragmentActivity, androidx.navigation.NavController navigator, DirectDebitBankAccountViewModel directDebitViewModel, DialogManager dialogManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$uiState = uiState;
        this.$activity = fragmentActivity;
        this.$fragmentNavigator = navigator;
        this.$viewModel = directDebitViewModel;
        this.$dialogHelper = dialogManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NavigationEventHandler(this.$uiState, this.$activity, this.$fragmentNavigator, this.$viewModel, this.$dialogHelper, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke builds a fresh instance through create and runs it once. The captured
        // activity, navigator, view model and dialog manager are shared between runs.
        return ((NavigationEventHandler) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BankAccountStateLambda clickLambda;
        Integer valueOf;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The event is read once, at the start of the run. A null event returns without emitting
        // anything.
        DirectDebitEvent directDebitEvent = ((DirectDebitBankAccountState) this.$uiState.getValue()).getEvent();
        if (directDebitEvent != null) {
            if (directDebitEvent.equals(FinishActivity.instance)) {
                this.$activity.finish();
            } else if (directDebitEvent.equals(NavigateUp.instance)) {
                this.$fragmentNavigator.navigateUp();
            } else if (directDebitEvent.equals(ConfirmStopPayment.instance)) {
                String string = this.$activity.getString(R.string.stop_payment);
                String string2 = this.$activity.getString(R.string.stop_payment_confirmation);
                String string3 = this.$activity.getString(R.string.common_cancel);
                String string4 = this.$activity.getString(R.string.yesStopPayment);
                clickLambda = new BankAccountStateLambda(0);
                valueOf = R.color.member_detail_discard_color;
                DirectDebitBankAccountViewModel directDebitViewModel2 = this.$viewModel;
                // Shows the stop-payment confirmation. The cancel side gets ClickLambda(0), and
                // the stopPayment confirm button gets ButtonData bound to the view model with
                // index 0.
                this.$dialogHelper.showDialog(
                        string,
                        string2,
                        string3,
                        null,
                        clickLambda,
                        string4,
                        valueOf,
                        new BankAccountActionLambda(directDebitViewModel2, 0),
                        null,
                        null,
                        null);
            } else if (directDebitEvent.equals(OpenManualBsb.instance)) {
                Helpers.navigateTo(R.id.action_directDebitBankFragment_to_manualInputManualBSBFragment, this.$fragmentNavigator);
            } else {
                // Any other non-null event throws here, so the emit below runs only for the four
                // handled events.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Runs after every handled event, including the dialog case. There it runs as soon as
            // show returns, not after the user answers.
            DirectDebitBankAccountViewModel directDebitViewModel3 = this.$viewModel;
            valueOf = 6;
            directDebitViewModel3.emit(new BankAccountStateLambda(valueOf));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
