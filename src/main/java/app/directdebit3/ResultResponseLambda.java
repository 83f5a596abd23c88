/*
 * State-update function that puts a ResultResponseData into a copy of a screen state. Kind 0 wraps
 * it in an ActionTypeMap inside a DirectDebitReviewState; any other kind wraps it in a
 * PaymentSuccessV2 inside a MakePaymentState.
 */
package app.directdebit3;

import au.com.valdevan.domain.model.ResultResponseData;

import app.makepayment.MakePaymentState;
import app.makepayment.PaymentSuccessV2;

import kotlin.jvm.functions.Function1;

public final class ResultResponseLambda implements Function1 {

    public final int kind;
    public final ResultResponseData data;

    public ResultResponseLambda(ResultResponseData data, int n) {
        kind = n;
        this.data = data;
    }

    @Override
    public final Object invoke(Object state) {
        switch (kind) {
            case 0:
            // The state argument must be of the state class that matches the kind, or the cast
            // throws ClassCastException.
            return DirectDebitReviewState.copy$default((DirectDebitReviewState)state, false, false, new ActionTypeMap(data), 767);
            default:
            return MakePaymentState.copy$default((MakePaymentState)state, false, false, 0.0f, 0.0f, null, null, null, null, null, new PaymentSuccessV2(data), 510);
        }
    }
}
