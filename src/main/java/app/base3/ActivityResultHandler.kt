/*
 * Sends an activity result Intent to the right handler for the activity type chosen by kind. kind
 * 0 is the card payment activity, 1 is notification handling, and any other value is a
 * MainActivity deep link. A target that doesn't match its kind throws ClassCastException.
 */
package app.base3

import android.content.Intent
import androidx.core.util.Consumer
import app.navigation2.BaseInsetsActivity
import app.navigation4.BaseNavigationActivity
import au.com.valdevan.features.priterix.payment.ui.NibCardPaymentActivity
import au.com.valdevan.features.main.MainActivity

class ActivityResultHandler(
    private val target: BaseInsetsActivity,
    private val kind: Int
) : Consumer<Intent> {
    override fun accept(data: Intent) {
        when (kind) {
            0 -> {
                val viewModel = (target as NibCardPaymentActivity).priteRixFragment
                // When the extra is absent this is false, so PriteRixFragment.onResume calls
                // cancelPayment.
                viewModel.nfcCommsSuccess = data.getBooleanExtra("NFC_COMMS_SUCCESS", false)
            }
            1 -> {
                (target as BaseNavigationActivity).handleNotificationIntent(data.extras)
            }
            else -> {
                (target as MainActivity).handleDeepLink(data)
            }
        }
    }
}
