/*
 * Builds an explicit Intent for NibCardPaymentActivity carrying the NFC result as the boolean
 * extra "NFC_COMMS_SUCCESS"; starting it is left to the caller.
 */
package app.adapter.text

import android.content.Context
import android.content.Intent
import au.com.valdevan.features.priterix.payment.ui.NibCardPaymentActivity

fun createPaymentIntent(context: Context, nfcCommsSuccess: Boolean): Intent {
    return Intent(context, NibCardPaymentActivity::class.java).apply {
        putExtra("NFC_COMMS_SUCCESS", nfcCommsSuccess)
    }
}
