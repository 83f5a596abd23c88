/*
 * Refreshes payment details in a background job when payments are supported, and logs failures
 * through Timber.
 */
package app.payment

import android.content.SharedPreferences
import app.refresh.CampaignBase
import app.remote.content.PaymentRepository
import kotlinx.coroutines.CoroutineScope as AppScope
import timber.log.Timber

class PaymentRefresher(
    private val paymentRepo: PaymentRepository,
    sharedPreferences: SharedPreferences,
    appScope: AppScope
) :
    CampaignBase(appScope, sharedPreferences) {

    override fun fetchRemote() {
        launchJob(onError = { Timber.e(it) }) {
            // Without a payments capability the job ends quietly, with no fetch and no error.
            if (paymentRepo.getPaymentsCapability() == null) return@launchJob

            val paymentDetails = paymentRepo.fetchPaymentDetails()
            // A null result is turned into an exception so that the onError handler logs it.
            if (paymentDetails == null) {
                throw Exception("Couldn't refresh payment info: ${this.javaClass}")
            }
        }
    }
}
