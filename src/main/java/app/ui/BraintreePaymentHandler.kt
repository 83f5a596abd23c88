/*
 * Drives the Braintree drop-in UI for one payment at a time and reports the outcome through
 * callbacks supplied by the caller. initClient must run first: it builds the DropInClient and
 * registers this handler as its listener. requestPayment stores the three callbacks in fields and
 * launches the drop-in. The drop-in later calls onDropInSuccess or onDropInFailure, and these
 * invoke whichever callbacks were stored last.
 */
package app.ui

import android.content.SharedPreferences
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInRequest
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.UserCanceledException
import app.navigation4.BaseNavigationActivity
import app.resource.AndroidResources

class BraintreePaymentHandler(
    val sharedPreferences: SharedPreferences,
    val androidResource: AndroidResources
) : DropInListener {
    var onSuccess: Function4<String, String?, String?, String?, Unit>? = null
    var onFailure: Function1<*, *>? = null
    var onCancelled: Function0<*>? = null
    var braintreeClient: DropInClient? = null

    fun initClient(activity: BaseNavigationActivity) {
        // A token saved under the key clientToken takes precedence, and the built-in string below
        // is used only when none is stored.
        val fetchClientToken: String? = this.sharedPreferences.getString("clientToken", null)
        val clientToken = fetchClientToken
                ?: "BRAINTREE_TOKENIZATION_KEY_PLACEHOLDER"

        braintreeClient = DropInClient(activity, clientToken).apply {
            setListener(this@BraintreePaymentHandler)
        }
    }

    fun requestPayment(
        paymentType: CardOrPayPal,
        onSuccess: Function4<String, String?, String?, String?, Unit>,
        onFailure:  Function1<*, *>,
        onCancelled: Function0<*>
    ) {
        // Calling this before initClient throws here, before any callback is stored.
        val braintree = braintreeClient ?: throw IllegalStateException("Braintree client not initialised, please call init")
        val request = when(paymentType) {
            // Card requests disable PayPal and PayPal requests disable cards, each on a fresh request.
            CardOrPayPal.Card -> DropInRequest().also { it.isPayPalDisabled = true }
            CardOrPayPal.PayPal -> DropInRequest().also { it.isCardDisabled = true }
        }

        // Each request overwrites the previous callbacks, so a late result from an earlier request
        // reaches the newer ones.
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        this.onCancelled = onCancelled
        braintree.launchDropIn(request)
    }

    /** The drop-in's result: the nonce, the card type, the method's name and its description. */
    override fun onDropInSuccess(result: DropInResult) {
        // A result without a nonce stops here, and no callback runs.
        val nonce = result.paymentMethodNonce ?: return
        onSuccess?.invoke(nonce.string, (nonce as? CardNonce)?.cardType, result.paymentMethodType?.name, result.paymentDescription)
    }

    override fun onDropInFailure(error: Exception) {
        // A user cancel goes to onCancelled and any other exception goes to onFailure; a null
        // callback is skipped.
        @Suppress("UNCHECKED_CAST")
        if (error is UserCanceledException) onCancelled?.invoke() else (onFailure as? (Exception) -> Any?)?.invoke(error)
    }
}
