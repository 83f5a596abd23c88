/*
 * Reacts to the pending event in the direct-debit selection state. Depending on the event, it
 * navigates to the bank account or card screen, finishes the activity, or shows the
 * unsaved-changes dialog, and then clears the event through the view model. create ignores its
 * value argument and copies all five captured references into a fresh lambda. invoke runs that
 * copy straight through invokeSuspend, which never suspends.
 */
package app.payment.selection;

import app.directdebit.DirectDebitEvent;

import app.benefits.header.Helpers;
import app.directdebit.DirectDebitReducer;

import app.dialog.DialogManager;

import au.com.valdevan.R;
import kotlin.ResultKt;

import androidx.fragment.app.FragmentActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

public final class HandleStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its value is cast to DirectDebitSelectionState in invokeSuspend, so it must hold that type.
     */
    public final MutableState dialogHelper;
    public final NavController paymentFlow;
    public final FragmentActivity activity;
    public final DialogManager dialogManager;
    public final PaymentSelectionViewModel viewModel;

    public HandleStateEffect(MutableState m, NavController navController, FragmentActivity activity, DialogManager dialogManager, PaymentSelectionViewModel vm, kotlin.coroutines.Continuation completion){
        super(2, completion);

        this.dialogHelper = m;
        this.paymentFlow = navController;
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.viewModel = vm;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new HandleStateEffect(this.dialogHelper, this.paymentFlow, this.activity, this.dialogManager, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HandleStateEffect)this.create(p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        DirectDebitEvent event = ((DirectDebitSelectionState) this.dialogHelper.getValue()).getEvent();
        // A null event means nothing is pending, so neither navigation nor the clearing update
        // runs.
        if (event != null) {
            NavController navController = this.paymentFlow;
            PaymentSelectionViewModel viewModel = this.viewModel;
            // Each branch compares with equals against a singleton. ShowExitDialog's equals
            // accepts any instance of its class.
            if (event.equals(OpenBankAccount.INSTANCE)) {
                Helpers.navigateTo(R.id.action_directDebitSelectionFragment_to_directDebitBankAccountFragment, navController);
            } else if (event.equals(OpenCard.INSTANCE)) {
                Helpers.navigateTo(R.id.action_directDebitSelectionFragment_to_directDebitCardFragment, navController);
            } else {
                FragmentActivity activity = this.activity;
                // Finishing the activity does not skip the clearing update below, which still runs
                // afterwards.
                if (event.equals(LeaveSelection.INSTANCE)) {
                    activity.finish();
                } else {
                    if (!event.equals(ShowExitDialog.INSTANCE)) {
                        // Any DirectDebitEvent other than these four throws here, so a new event
                        // type needs its own branch.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }

                    // The title, message and both button labels come from the activity's
                    // member-detail unsaved-changes string resources.
                    String title = activity.getString(R.string.member_detail_unsaved_title);
                    String message = activity.getString(R.string.member_detail_unsaved_message);
                    String dismissText = activity.getString(R.string.member_detail_unsaved_keep);
                    String confirmText = activity.getString(R.string.member_detail_unsaved_discard);
                    // DirectDebitReducer(22) and ExitDialogButtons(viewModel, 0) are passed as the
                    // fifth and eighth showDialog arguments.
                    DirectDebitReducer reducer = new DirectDebitReducer(22);
                    // The colour resource id is boxed and passed as the seventh argument.
                    Integer iconResId = new Integer(R.color.member_detail_discard_color);
                    ExitDialogButtons dismissHandler = new ExitDialogButtons(viewModel, 0);
                    this.dialogManager.showDialog(title, message, dismissText, null, reducer, confirmText, iconResId, dismissHandler, null, null, null);
                }
            }
            // The event has been handled, so clear it from the state.
            viewModel.updateState(new DirectDebitReducer(28));
        }
        return Unit.INSTANCE;
    }
}
