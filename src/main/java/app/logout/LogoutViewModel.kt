/*
 * Runs the logout sequence. performLogout launches a coroutine that clears the push token and then
 * calls clearAllUserData. That step wipes cookies and web storage and starts a separate coroutine
 * to revoke the refresh token. It then cancels background work, clears authentication and
 * repository state, and resets the application's logout flag. Finally it posts null on
 * logoutStatusLiveData.
 */
package app.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.priterix.AppDataManager
import app.benefits.header.BrowserStorageHolder
import app.di.BaseAppInterface
import app.refresh.RefreshManager
import app.ui.SingleEventLiveData
import app.ui2.launchSafely
import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.Auth0Authentication

class LogoutViewModel(
    val appRepo: AppDataManager,
    private val baseAppInterface: BaseAppInterface,
    private val backgroundServiceHelper: RefreshManager,
    val authentication: Auth0Authentication,
    private val appHopsCookies: BrowserStorageHolder
) : ViewModel() {
    private val logoutStatus = SingleEventLiveData<Int?>()
    val logoutStatusLiveData: SingleEventLiveData<Int?>
        get() = this.logoutStatus

    fun performLogout() {
        viewModelScope.launchSafely { performLogoutLambda(this@LogoutViewModel) }
    }

    companion object {
        /** Clears web data, the session and local state, then signals that logout finished. */
        fun clearAllUserData(viewModel: LogoutViewModel) {
            val cookieManager = viewModel.appHopsCookies.cookieManager
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
            viewModel.appHopsCookies.webStorage.deleteAllData()
            // Revocation runs in its own coroutine, so the local wipe below and the null status do
            // not wait for it to finish.
            viewModel.viewModelScope.launchSafely {
                revokeRefreshTokenLambda(viewModel)
            }
            viewModel.backgroundServiceHelper.cancelAll()
            // Throws ClassCastException if the injected interface is not a BaseApplication. The
            // following steps act on the application's own authentication, repository and refresh
            // manager, not on this ViewModel's fields.
            val baseApp = viewModel.baseAppInterface as BaseApplication
            baseApp.authentication.clearData()
            baseApp.appRepo.resetAll()
            baseApp.logoutStarted = false
            baseApp.backgroundServiceHelper.pauseServices(false)
            viewModel.logoutStatus.setValue(null)
        }
    }
}
