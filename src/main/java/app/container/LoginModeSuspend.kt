/*
 * Picks how the auth screen should start and publishes it through the view model's events. A total
 * outage alert wins over everything. Next come the unlock, refresh and expired-session flags, then
 * the product-selection and capability flags. Otherwise the stored preferences and the current
 * token decide between fast and classic login.
 */
package app.container

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.inject.LockType
import au.com.valdevan.domain.model.ConfigResponse.Data.Config.Notifications.Alert
import kotlinx.coroutines.Dispatchers

suspend fun AuthViewModel.loginMode(
    isUnlock: Boolean,
    isRefresh: Boolean,
    isSessionExpired: Boolean,
    isProductSelection: Boolean,
    isInvalidCapability: Boolean,
    isAutoFastLogin: Boolean
) {
    val alert = alertConfigProvider.findAlert()
    // Alerts at any other level are ignored here.
    val allServicesOutage = if (alert?.level == Alert.AlertLevel.ALL_SERVICES_OUTAGE) alert else null
    if (allServicesOutage != null) {
        mutableDialogEvent.value = allServicesOutage
    } else {
        if (isUnlock) {
            launchStartupTasks()
            mutableNavigationEvent.value = null
        } else if (isRefresh) {
            mutableErrorEvent.value = null
        } else if (isSessionExpired) {
            launchStartupTasks()
            mutableErrorEvent.value = null
        } else {
            if (isProductSelection) {
                mutableAlertEvent.postValue(LoginMode.PRODUCT_SELECTION_LOGIN_MODE)
            } else if (isInvalidCapability) {
                mutableAlertEvent.postValue(LoginMode.PRODUCT_SELECTION_INVALID_CAPABILITY)
            } else {
                val token = authentication.currentToken
                val noTokenAvailable = if (token.isNullOrBlank()) 1 else 0
                val defaultValue = LockType.None.value
                val preferences = sharedPreferences
                // True if fast login was asked about before or a login option other than
                // LockType.None.value is stored.
                val shouldShowFastLogin = if (preferences.getBoolean("didAskForFastLogin", false) || preferences.getString("loginOptions", defaultValue) != defaultValue) 1 else 0
                val loginTypeBio = preferences.getBoolean("isBiometricsOn", false)
                val pinCode = preferences.getString("pinCode", null)
                val canSetupFastLogin = if (pinCode.isNullOrBlank()) 0 else 1

                // Fast login needs a token, an earlier fast login choice and biometrics or a PIN
                val loginMode =
                    if (noTokenAvailable == 0 && shouldShowFastLogin != 0 && (loginTypeBio || canSetupFastLogin != 0)) LoginMode.FAST_LOGIN else LoginMode.CLASSIC_LOGIN
                // For example a non-blank token, didAskForFastLogin true, biometrics off and a
                // blank pinCode give canSetupFastLogin 0, so CLASSIC_LOGIN is posted.
                mutableAlertEvent.postValue(loginMode)

                if (loginMode == LoginMode.FAST_LOGIN) {
                    if (isAutoFastLogin) {
                        // Fetches remote config and waits for its job, so the outage check runs
                        // only after that fetch has finished; during an outage the regular refresh
                        // is not started.
                        val job = viewModelScope.launch(Dispatchers.Main) {
                            configService.fetchRemote()
                            configService.job?.join()
                            if (alertConfigProvider.isAllServicesOutage()) return@launch
                            backgroundServiceHelper.startRefresh()
                        }
                        // Stored before joining so that resumeAuth can wait on the same session;
                        // loginMode itself suspends until it ends.
                        sessionJob = job
                        job.join()
                    } else {
                        launchStartupTasks()
                    }
                }
            }
        }
    }
}
