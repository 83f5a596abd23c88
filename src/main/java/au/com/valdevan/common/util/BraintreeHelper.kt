/*
 * launch starts the drop-in under REQUEST_CODE with the client token kept in preferences;
 * isBraintreeRequest picks out results with that code, and handleResult turns one into a success,
 * cancel or error callback.
 */
package au.com.valdevan.common.util

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import javax.inject.Inject

/** Starts Braintree's drop-in for a screen and reads the payment method it returns. */
class BraintreeHelper @Inject constructor(val preferences: SharedPreferences) {

    fun launch(fragment: Fragment, disablePayPal: Boolean) {
        val request = DropInRequest().apply { isPayPalDisabled = disablePayPal }
        // A missing token becomes an empty string, handed to the client as is.
        val token = preferences.getString("clientToken", null) ?: ""
        DropInClient(fragment, request, token).launchDropInForResult(fragment.requireActivity(), REQUEST_CODE)
    }

    fun isBraintreeRequest(requestCode: Int) = requestCode == REQUEST_CODE

    /** onSuccess gets the nonce, the card type's name and the method's description. */
    fun handleResult(
        resultCode: Int,
        data: Intent?,
        onSuccess: (nonce: String, cardType: String?, description: String?) -> Unit,
        onError: (Exception?) -> Unit,
        onCancel: () -> Unit = {}
    ) {
        // Null data, a missing result or a result with no nonce all leave nonce null.
        val result = data?.getParcelableExtra<DropInResult>(DropInResult.EXTRA_DROP_IN_RESULT)
        val nonce = result?.paymentMethodNonce?.string
        when {
            // OK needs a nonce, else it falls to onError, as does every code but OK and CANCELED;
            // OK with no data gives onError(null), and a VISA method reaches onSuccess as "Visa".
            resultCode == Activity.RESULT_OK && nonce != null ->
                onSuccess(nonce, result.paymentMethodType?.let { cardTypeName(it.name) }, result.paymentDescription)
            resultCode == Activity.RESULT_CANCELED -> onCancel()
            else -> onError(data?.getSerializableExtra(DropInResult.EXTRA_ERROR) as? Exception)
        }
    }

    // The drop-in's method names in the form the screens compare (PaymentMethodType's names)
    private fun cardTypeName(method: String) = when (method) {
        "AMEX" -> "American Express"
        "GOOGLE_PAY" -> "Google Pay"
        "MASTERCARD" -> "MasterCard"
        "PAYPAL" -> "PayPal"
        "VISA" -> "Visa"
        else -> method
    }

    companion object {
        /**
         * isBraintreeRequest is true for this code only.
         */
        const val REQUEST_CODE = 4710
    }
}
