/*
 * Keeps the suspended frame of fetchPaymentOptions. On resume it stores the result, sets the sign
 * bit of label and re-enters fetchPaymentOptions with itself, passing null as the second argument.
 */
package app.directdebit4;

import app.kotlin.coroutines.jvm.internal.ContinuationImpl;

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel;

public final class DirectDebitPaymentContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public String value;
   public DirectDebitPaymentViewModel viewModelRef;
   public final DirectDebitPaymentViewModel viewModel;

   public DirectDebitPaymentContinuation(DirectDebitPaymentViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit changes and the lower bits are kept, so label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return DirectDebitPaymentViewModel.fetchPaymentOptions(this.viewModel, null, this);
   }
}
