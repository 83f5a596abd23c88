package app.auth.flow

import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action

/**
 * Sends the first call action of the contact-us content, paired with [screen],
 * to [DashboardViewModel.upgradeEvents].
 */
public suspend fun DashboardViewModel.CallActionLambda(screen: AnalyticsScreen?) {
  // Cached content is preferred, and it fetches only without a cache. Missing content or fields
  // returns without sending.
  val fields = (contactUsRepository.contactUsContent ?: contactUsRepository.loadContactUs())
    ?.data?.contactUs
    ?.fields ?: return

  // Only the first CALL field is sent; if no field matches, nothing is sent.
  for (field in fields) {
    if (field.actionType == Action.ActionType.CALL.apiValue) {
      upgradeEvents.postValue(screen to field)
      break
    }
  }
}
