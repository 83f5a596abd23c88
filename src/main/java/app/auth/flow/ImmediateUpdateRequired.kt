/*
 * State posted when the immediate-update rules pass, carrying its AppUpdateInfo.
 */
package app.auth.flow

import com.google.android.play.core.appupdate.AppUpdateInfo

class ImmediateUpdateRequired(val updateInfo: AppUpdateInfo) : SealedAuthState()
