package priterix

import android.content.SharedPreferences
import app.priterix.MemberRepository
import app.refresh.CampaignBase
import app.refresh.ResultHandler
import kotlinx.coroutines.CoroutineScope

class PriteRixRefresher(
  appScope: CoroutineScope,
  private val userContactDataRepo: MemberRepository,
  sharedPreferences: SharedPreferences
) : CampaignBase(appScope, sharedPreferences) {

  /**
   * No capabilities or no digital card ends the job quietly, but a null fetch result throws, so
   * the job fails and ResultHandler(2) logs it.
   */
  override fun fetchRemote() {
    launchJob(
      onError = ResultHandler(2),
      block = {
        val capabilities = userContactDataRepo.capabilityProvider.getCapabilities() ?: return@launchJob

        if (capabilities.priteRix == null) {
          return@launchJob  // ignore fetching digital card if missing from capabilities for this customer
        }

        userContactDataRepo.fetchPriteRix() ?: throw Exception(
          "Couldn't refresh digital card service: " + this@PriteRixRefresher.javaClass
        )
      }
    )
  }
}
