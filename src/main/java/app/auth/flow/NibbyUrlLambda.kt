package app.auth.flow

import au.com.valdevan.domain.model.Action

/**
 * Sends the raw value of the first action targeting Nibby to [DashboardViewModel.tokenEvents].
 */
public suspend fun DashboardViewModel.NibbyUrlLambda() {
  // Target is lowercased before comparing, so differences in case still match.
  val nibbyString = (contactUsRepository.contactUsContent ?: contactUsRepository.loadContactUs())
    ?.data?.contactUs
    ?.fields
    ?.find { it.target?.lowercase() == Action.Target.NIBBY.apiValue }
    ?.rawValue

  // If no field matches, it throws IllegalStateException instead of sending.
  when (nibbyString) {
    null -> error("Nibby url returned null")
    else -> tokenEvents.postValue(nibbyString)
  }
}
