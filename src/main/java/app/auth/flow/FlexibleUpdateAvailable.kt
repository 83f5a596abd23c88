/*
 * State that carries the AppUpdateInfo for an offered flexible update.
 */
package app.auth.flow

import com.google.android.play.core.appupdate.AppUpdateInfo

class FlexibleUpdateAvailable(val updateInfo: AppUpdateInfo) : SealedAuthState()
