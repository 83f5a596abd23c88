/*
 * Returns, by kind, one of the activity's view-model collaborators, read fresh from the activity
 * on every call: 0 gives the default factory, 1 the store, and any other value the default
 * creation extras.
 */
package app.directdebit4;

import app.kotlin.jvm.internal.Lambda;

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelLambda extends Lambda implements Function0 {
   public final int kind;
   public final DirectDebitPaymentActivity activity;

   public ActivityViewModelLambda(DirectDebitPaymentActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return this.activity.getDefaultViewModelProviderFactory();
      case 1:
         return this.activity.getViewModelStore();
      default:
         return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
