package app.auth.flow

import android.app.NotificationManager

/**
 * Registers for push when not yet registered and notifications are enabled.
 */
public suspend fun DashboardViewModel.RegisterPushLambda(notificationManager: NotificationManager) {
  // Skips if the flag is set. A missing flag counts as not registered.
  if (!sharedPreferences.getBoolean(/* key = */ "registered_for_push", /* defValue = */ false) && notificationManager.areNotificationsEnabled()) {
    notificationRepo.register(null)
  }
}
