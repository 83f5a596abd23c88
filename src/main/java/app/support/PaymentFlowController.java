/*
 * Runs steps of a Braintree Drop-in payment flow: fetching configuration, choosing which payment
 * methods to offer, handling a payment result by fetching configuration again with the result
 * attached, starting 3D Secure verification and checking card eligibility. Collaborators sit in
 * untyped public fields that are cast at each use. So before any call, configurationHolder must
 * hold a DropInRequest, clientHolder an x0_2, tokenizer an o1_2, executor an F_2 and
 * eligibilityChecker an EligibilityChecker.
 */
package app.support;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.d_2;

import app.callbacks.BiometricCallbacks;
import app.callbacks.EligibilityChecker;
import app.ui.DeferredTask;

import com.braintreepayments.api.C0_2;
import com.braintreepayments.api.F_2;
import com.braintreepayments.api.InvalidArgumentException;
import com.braintreepayments.api.U;
import com.braintreepayments.api.Y_2;
import com.braintreepayments.api.Z0_2;
import com.braintreepayments.api.d0_2;
import com.braintreepayments.api.d1_2;
import com.braintreepayments.api.e0_2;
import com.braintreepayments.api.h0_2;
import com.braintreepayments.api.o1_2;
import com.braintreepayments.api.s0_2;
import com.braintreepayments.api.ThreeDSecureRequest;
import com.braintreepayments.api.DropInPaymentMethod;
import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.v0_2;
import com.braintreepayments.api.w0_2;
import com.braintreepayments.api.x0_2;
import com.google.firebase.messaging.r_2;

import java.util.ArrayList;
import java.util.HashSet;

public final class PaymentFlowController {
    public Object executor;
    public Object listener;
    public Object cardState;
    public Object callbackHandler;
    public Object eligibilityChecker;
    public Object configurationHolder;
    public Object tokenizer;
    public Object clientHolder;
    public Object resultHolder;
    public Object pendingRequest;
    public Object pendingState;

    public void fetchConfiguration(FragmentActivity context, boolean forceRefresh, d0_2 callback) {
        e0_2 session = new e0_2(forceRefresh);
        x0_2 client = (x0_2) this.clientHolder;
        // getClass() throws NullPointerException here when clientHolder is unset, before any task
        // is built.
        client.getClass();
        Context appContext = context.getApplicationContext();
        r_2 task = new r_2(client, appContext, session, callback, 10, false);
        ((F_2) client.b).b(task);
    }

    /**
     * The order is fixed: PAYPAL, VENMO, cards as UNKNOWN, then GOOGLE_PAY. Each one is skipped
     * when the request disables it or its condition fails.
     */
    public ArrayList getAvailablePaymentTypes(Context context, Y_2 configuration, boolean hasRequestOptions) {
        ArrayList availablePaymentTypes = new ArrayList();
        DropInRequest configurationHolder = (DropInRequest) this.configurationHolder;

        if (!configurationHolder.isPayPalDisabled() && configuration.f) {
            availablePaymentTypes.add(DropInPaymentMethod.PAYPAL);
        }

        // Because of &&, the eligibility check on the context runs only when Venmo isn't disabled
        // and configuration.j is true.
        if (!configurationHolder.isVenmoDisabled() && configuration.j && ((x0_2) ((EligibilityChecker) this.eligibilityChecker).client).j(context)) {
            availablePaymentTypes.add(DropInPaymentMethod.VENMO);
        }

        if (!configurationHolder.isCardDisabled()) {
            // The set is copied so that removing UnionPay leaves configuration.l untouched.
            // Example: {"X", "UnionPay"} with i false leaves one type, so cards are offered;
            // {"UnionPay"} alone leaves none, so no card entry is added.
            HashSet cardTypes = new HashSet(configuration.l);
            if (!configuration.i) {
                cardTypes.remove("UnionPay");
            }
            if (cardTypes.size() > 0) {
                availablePaymentTypes.add(DropInPaymentMethod.UNKNOWN);
            }
        }

        if (hasRequestOptions && !configurationHolder.isGooglePayDisabled()) {
            availablePaymentTypes.add(DropInPaymentMethod.GOOGLE_PAY);
        }
        return availablePaymentTypes;
    }

    /**
     * An exception goes straight to callback.d with null and no fetch. Otherwise the result is
     * wrapped in a w0_2 and handed, with the callback, to the fetch, whose forceRefresh comes from
     * v0_2.p on the request.
     */
    public void handleResult(FragmentActivity activity, Z0_2 result, Exception exception, h0_2 callback) {
        if (exception != null) {
            callback.d(null, exception);
        } else {
            w0_2 payload = new w0_2();
            payload.a(result);
            boolean forceRefresh = v0_2.p((DropInRequest) this.configurationHolder);
            this.fetchConfiguration(activity, forceRefresh, new s0_2(callback, payload));
        }
    }

    public void verifyCard(FragmentActivity launchActivity, Z0_2 request, h0_2 callback) {
        ThreeDSecureRequest configuration = ((DropInRequest) this.configurationHolder).getThreeDSecureRequest();
        // The nonce is set before the check below, so a null request.a makes that check fail.
        configuration.setNonce(request.a);
        d_2 task = new d_2(this, launchActivity, configuration, callback, 7);
        o1_2 tokenizer = (o1_2) this.tokenizer;
        tokenizer.getClass();

        // Both fields must be non-null. Otherwise the task receives an InvalidArgumentException error and nothing is
        // queued.
        if (configuration.getAmount() != null && configuration.getNonce() != null) {
            BiometricCallbacks innerTask = new BiometricCallbacks(tokenizer, task, configuration, launchActivity, 13);
            tokenizer.a.b(innerTask);
            return;
        }
        task.e(null, new InvalidArgumentException("The ThreeDSecureRequest nonce and amount cannot be null"));
    }

    // Start card eligibility check
    public void checkCardEligibility(Z0_2 card, d1_2 callback) {
        // U is always eligible, and C0_2 only when its i is false. Any other type, or null (since
        // instanceof is false for null), gets g(false) at once.
        boolean eligible = false;

        if (card instanceof U) {
            eligible = true;
        } else if (card instanceof C0_2) {
            C0_2 credit = (C0_2) card;
            eligible = !credit.i;
        }
        if (eligible) {
            DeferredTask task = new DeferredTask(this, 19, callback);
            ((F_2) this.executor).b(task);
            return;
        }
        callback.g(false);
    }
}
