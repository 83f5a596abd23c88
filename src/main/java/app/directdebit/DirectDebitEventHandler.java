/*
 * Coroutine body that reads the pending event from the frequency screen state and turns it into
 * one UI effect: navigation, a dialog, a date picker, a URL callback or closing the activity. It
 * reads the event once, acts on its type, and then asks the view model to clear it so the same
 * event is not handled again. When no event is pending, nothing happens.
 */
package app.directdebit;

import app.benefits.header.Helpers;
import app.claims.review.BankAccountStateLambda;
import app.datepicker.ComposeContentFunction;
import app.dialog.DialogManager;
import app.reference.MethodReference;
import app.ui.ProviderFactory;

import androidx.fragment.app.FragmentActivity;

import au.com.valdevan.R;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DirectDebitEventHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds a DirectDebitFrequencyState, whose event and date fields drive invokeSuspend.
     */
    public final MutableState stateFlow;
    public final androidx.navigation.NavController navigator;
    public final FragmentActivity activity;
    public final DialogManager dialogs;
    public final ComposeContentFunction dateFlow;
    public final PaymentScheduleViewModel viewModel;
    public final Function1 onUrl;

    public DirectDebitEventHandler(MutableState state, androidx.navigation.NavController navigator, FragmentActivity activity, DialogManager dialogs, ComposeContentFunction dateFlow, PaymentScheduleViewModel viewModel, Function1 onUrl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.stateFlow = state;
        this.navigator = navigator;
        this.activity = activity;
        this.dialogs = dialogs;
        this.dateFlow = dateFlow;
        this.viewModel = viewModel;
        this.onUrl = onUrl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Copies every captured reference into a fresh instance bound to the given completion; the
        // scope value is not kept.
        return new DirectDebitEventHandler(this.stateFlow, this.navigator, this.activity, dialogs, this.dateFlow, this.viewModel, this.onUrl, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a new instance and runs it straight to the end, since invokeSuspend never returns
        // the suspended marker.
        return ((DirectDebitEventHandler) this.create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons intrinsicType = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(o);
        State state = this.stateFlow;
        DirectDebitEvent event = ((DirectDebitFrequencyState) state.getValue()).event;
        if (event != null) {
            if (event instanceof FrequencySaved) {
                // A saved frequency moves on to the review screen.
                Helpers.navigateTo(R.id.action_directDebitFrequencyFragment_to_directDebitReviewFragment, navigator);
            } else {
                DialogManager dialogs = this.dialogs;
                FragmentActivity activity = this.activity;
                if (event instanceof DatesFetchFailed) {
                    // The retry button runs StoreOwnerLambda with the view model and tag 1; the
                    // cancel button runs BankAccountStateLambda(23).
                    dialogs.showDialog(activity.getString(R.string.error_dialog_title), activity.getString(R.string.direct_debit_dates_error_message), activity.getString(R.string.retry_error_button), null, new StoreOwnerLambda(this.viewModel, 1), activity.getString(R.string.products_error_cancel_button), null, new BankAccountStateLambda(23), null, null, new ProviderFactory(19));
                } else if (event instanceof ShowDateSelectionEvent) {
                    ShowDateSelectionEvent dateEvent = (ShowDateSelectionEvent) event;
                    Date selectedDate = ((DirectDebitFrequencyState) state.getValue()).date;
                    // Wraps the view model's onDateChanged(long) so the date picked is passed back
                    // as a long.
                    MethodReference onDateChanged = new MethodReference(1, this.viewModel, PaymentScheduleViewModel.class, "onDateChanged", "onDateChanged(J)V", 0, 15);
                    this.dateFlow.showDateSelection(dateEvent.availableDates, selectedDate, onDateChanged);
                } else if (event instanceof ShowCustomTabEvent) {
                    // Only the link's URL string reaches onUrl.
                    String url = ((ShowCustomTabEvent) event).link.getUrl();
                    this.onUrl.invoke(url);
                } else {
                    // The remaining events are singleton objects, so they are matched with equals
                    // against each INSTANCE.
                    if (event.equals(FrequencyClosed.INSTANCE)) {
                        activity.finish();
                    } else {
                        if (event.equals(AlertDismissed.INSTANCE)) {
                            this.navigator.navigateUp();
                        } else {
                            if (!event.equals(UnsavedChanges.INSTANCE)) {
                                // An event of any other type throws here, before the clearing
                                // call, so the clearing call does not run for it.
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            // The keep button runs BankAccountStateLambda(24); the discard button
                            // runs StoreOwnerLambda with tag 2 and carries a colour resource for
                            // its label.
                            dialogs.showDialog(activity.getString(R.string.member_detail_unsaved_title), activity.getString(R.string.member_detail_unsaved_message), activity.getString(R.string.member_detail_unsaved_keep), null, new BankAccountStateLambda(24), activity.getString(R.string.member_detail_unsaved_discard), new Integer(R.color.member_detail_discard_color), new StoreOwnerLambda(this.viewModel, 2), null, null, null);
                        }
                    }
                }
            }
            // clear the handled event
            this.viewModel.onEvent(new BankAccountStateLambda(26));
        }
        return Unit.INSTANCE;
    }
}
