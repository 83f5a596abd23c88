package app.ui

import android.content.SharedPreferences
import com.braintreepayments.api.F_2
import com.braintreepayments.api.k
import com.braintreepayments.api.DropInRequest
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import functions.TwoArgFunction
import failures.FailureCallback
import app.navigation4.BaseNavigationActivity
import app.resource.AndroidResources

class BraintreePaymentHandler(
    val sharedPreferences: SharedPreferences,
    val androidResource: AndroidResources
) {
    var onSuccess: TwoArgFunction? = null
    var onFailure: FailureCallback? = null
    var onCancelled: Function0<*>? = null
    var braintreeClient: k? = null

    fun initClient(activity: BaseNavigationActivity) {
        // Without a saved clientToken, a fixed placeholder string is passed to the client instead.
        val fetchClientToken: String? = this.sharedPreferences.getString("clientToken", null)
        val clientToken = fetchClientToken
                ?: "BRAINTREE_TOKENIZATION_KEY_PLACEHOLDER"

        braintreeClient = k(activity, activity.lifecycle, clientToken).apply {
            // The client keeps a reference back to this handler in c.
            this.c = this@BraintreePaymentHandler
        }
    }

    fun requestPayment(
        paymentType: CardOrPayPal,
        onSuccess: TwoArgFunction,
        onFailure:  Function1<*, *>,
        onCancelled: Function0<*>
    ) {
        // initClient must run first; otherwise every request fails here.
        val braintree = braintreeClient ?: throw IllegalStateException("Braintree client not initialised, please call init")
        val request = when(paymentType) {
            // Card requests disable PayPal and PayPal requests disable cards, each on a fresh request.
            CardOrPayPal.Card -> DropInRequest().also { it.isPayPalDisabled = true }
            CardOrPayPal.PayPal -> DropInRequest().also { it.isCardDisabled = true }
        }

        // The callbacks are stored before dispatch and replace those of any earlier request.
        this.onSuccess = onSuccess
        // The cast throws if onFailure is not a FailureCallback.
        this.onFailure = onFailure as FailureCallback
        this.onCancelled = onCancelled
        (braintree.b as F_2).a(OperationRequest(braintree, 17, request))
    }
}
