/*
 * Refreshes the stored payment client token. fetchRemote saves the refresh time and then launches
 * refreshClientToken. refreshClientToken reads the token endpoint and the API key from
 * capabilities, fetches the token, and stores it in shared preferences under "clientToken".
 */
package app.payment

import android.content.SharedPreferences
import app.config.CapabilityProvider
import app.priterix.MemberRepository
import app.refresh.CampaignBase
import app.remote.content.ClientTokenApi
import kotlinx.coroutines.CoroutineScope as AppScope
import timber.log.Timber

class ClientTokenRefresher(
    private val userContactDataRepo: MemberRepository,
    private val capabilityProvider: CapabilityProvider,
    private val paymentService: ClientTokenApi,
    private val sharedPreferences: SharedPreferences,
    appScope: AppScope
) : CampaignBase(appScope, sharedPreferences) {

    override fun fetchRemote() {
        // The time is saved before the job starts, so it is recorded even when the fetch later
        // fails.
        saveLastRefreshTime("last_time_refresh_payment_token")
        launchJob(onError = { Timber.e(it) }) { refreshClientToken() }
    }

    suspend fun refreshClientToken() {
        try {
            val capabilities = userContactDataRepo.capabilityProvider.getCapabilities()

            // The endpoint comes from the repository's capability provider, and the key comes from
            // the injected one. If either is missing, IllegalArgumentException is thrown, caught
            // below and only logged.
            val clientTokenEndpoint =
                capabilities?.payments?.braintree?.endpoints?.getClientToken ?:
                    throw IllegalArgumentException("Braintree client token endpoint null.")
            val apiKey = capabilityProvider.getCapabilities()?.payments?.braintree?.clientTokenKey ?:
                    throw IllegalArgumentException("Braintree api key is null")
            val response = paymentService.fetchClientToken(clientTokenEndpoint, apiKey)

            if (response?.data != null) {
                val editor = sharedPreferences.edit()
                editor.putString("clientToken", response.data.clientToken)
                // commit writes synchronously; a null response or null data leaves the previous
                // token in place.
                editor.commit()
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }
}
