/*
 * Coroutine step that works out a payment date and then either applies it or loads the available
 * dates, and does so only when the current state has no premium.
 */
package app.directdebit;

import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel;

import payments.model.AvailableMethodsResponse;

import java.util.Collection;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectedDateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentScheduleViewModel viewModel;

    public SelectedDateUpdater(PaymentScheduleViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation completion) {
        return new SelectedDateUpdater(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SelectedDateUpdater) this.create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons intrinsicType = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        // A state that already has a premium is left unchanged.
        if (this.viewModel.getState().getValue().premium == null) {
            AvailableMethodsResponse availableMethodsResponse = this.viewModel.existingPaymentInfo;
            DirectDebitViewModel.PaymentDetail updatedPaymentInfo = this.viewModel.updatedPaymentInfo;
            // Uses the updated payment's selected date when the comparator reports a change, and
            // otherwise the existing payment's current date.
            Date selectedDate = PaymentDetailComparator.hasPaymentDetailChanged(availableMethodsResponse, updatedPaymentInfo) ? updatedPaymentInfo.getSelectedDate() : availableMethodsResponse.parseCurrentPaymentDate();
            if (this.viewModel.getTermsAndConditions() != null) {
                Collection availableDates = (Collection) this.viewModel.getAvailableDates();
                // Premium is read from state again here; if it is still null, as it was on entry,
                // then even with terms present and dates such as [d1], the else branch loads the
                // dates.
                if (availableDates != null && !availableDates.isEmpty() && this.viewModel.getState().getValue().premium != null) {
                    // With no date to apply, nothing is sent.
                    if (selectedDate != null) {
                        this.viewModel.sendAction(new DateUpdateReducer(selectedDate, 0));
                    }
                } else {
                    this.viewModel.loadAvailableDates(selectedDate);
                }
            } else {
                // Without terms and conditions, the dates are always loaded for the chosen date.
                this.viewModel.loadAvailableDates(selectedDate);
            }
        }
        return Unit.INSTANCE;
    }
}
