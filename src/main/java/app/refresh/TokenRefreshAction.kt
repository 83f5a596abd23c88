/*
 * Suspending action that registers the given token with the service's notification helper, but
 * only while user contact data is present.
 */
package app.refresh

import au.com.valdevan.common.services.FirebaseTokenRefreshService

class TokenRefreshAction(
    val service: FirebaseTokenRefreshService,
    val token: String,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        if (service.appSettings.userContactData != null) {
            service.notificationHelper.register(token)
        }
    }
}
