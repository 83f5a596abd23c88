/*
 * Runs resume-time checks in a fixed order. It first clears userForceLockKey when authentication
 * is due, or zeroes lastBackgroundTime otherwise. With a current token, it then either takes the
 * fast-auth-start exit or awaits a refresh when contact data is missing. Finally it starts a
 * background refresh unless authentication or an identity choice is still pending, asking
 * shouldAuthenticate again after any awaited refresh.
 */
package app.di

import android.content.Context
import app.image.editPreferences
import au.com.valdevan.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun authCheckOnResume(application: BaseApplication) {
    if (application.authentication.shouldAuthenticate()) {
        Timber.tag("debug_auth").d("Determined should authenticate. Resetting background time.")
        application.editPreferences("commons") { putBoolean("userForceLockKey", false) }
    } else {
        withContext(Dispatchers.Main) {
            (application.appRepo.preferences.edit()).putLong("lastBackgroundTime", 0L).apply()
        }
    }

    if (application.authentication.currentToken != null) {
        // When this flag is set, both lock values are cleared and the function returns, so the
        // contact refresh and startRefresh below are skipped.
        if (application.sharedPreference.getBoolean("shouldshowfastauthstart", false)) {
            (application.appRepo.preferences.edit()).putLong("lastBackgroundTime", 0L).apply()
            application.getSharedPreferences("commons", Context.MODE_PRIVATE).edit()
                .putBoolean("userForceLockKey", false).apply()
            return
        }

        if (application.appRepo.userContactDataRepo.userContactData == null) {
            application.backgroundServiceHelper.refreshSuspending()
        }
    }

    // A multi-identity user who has not picked an identity yet must not trigger a refresh
    val needsIdentitySelection = application.authentication.isMultiIdentity &&
            application.authentication.selectedMultiIdentity() == null
    if (!application.authentication.shouldAuthenticate() && !needsIdentitySelection) {
        application.backgroundServiceHelper.startRefresh()
    }
}
