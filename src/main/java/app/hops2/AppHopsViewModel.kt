package app.hops2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.config.AppHopsReader
import app.navigation2.StateViewModel
import app.benefits.header.AppDispatchers
import app.benefits.header.RetryPolicy
import app.benefits.header.StoragePermissions
import app.ui2.launchSafely
import au.com.valdevan.domain.model.Authentication
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import timber.log.Timber

class AppHopsViewModel(val destinationUrl: String?, val useDirectUrl: Boolean, val appHopsProvider: AppHopsReader, val authentication: Authentication, val json: Json, val fileDownloadManager: AppDispatchers, val fileChoosePermissionManager: StoragePermissions, val retryTimeCounter: RetryPolicy) : StateViewModel<UiState>(UiState(null, null, false)) {

    val pendingRequests = LinkedHashMap<String, Any>()

    override fun onCleared() {
        val counter = this.retryTimeCounter
        counter.timer?.cancel()
        counter.timer = null
        counter.delayMs = 10000L
        counter.retryCount = 0
        counter.maxDelayMs = 10000L
    }

    fun reportError(message: String?, throwable: Exception): Job {
        return this@AppHopsViewModel.viewModelScope.launchSafely { Timber.e(throwable, message) }
    }

    fun openDestination(force: Boolean, showArrow: Boolean) {
        if (force) {
            this.update { s -> s.copy(showRetry = true) }
            return
        }
        val url = this@AppHopsViewModel.destinationUrl
        if (url == null) {
            Timber.e(NullPointerException("Destination url is null."))
            return
        }
        if (this@AppHopsViewModel.useDirectUrl) {
            this@AppHopsViewModel.viewModelScope.launchSafely(onError = { update { s -> s.copy(showRetry = true) } }) {
                AppHopsUrlScopeLambda(url, this@AppHopsViewModel, showArrow).invoke()
            }
            return
        }
        val provider = this@AppHopsViewModel.appHopsProvider

        val portalUrl = provider.findAppHops()?.handOffPortalUrl
        if (portalUrl == null) {
            Timber.e(NullPointerException("App hops portal url is null."))
            return
        }
        // The hand-off portal url carries a {destinationUrl} placeholder
        val scopeUrl: String? = try {
            Uri.parse(portalUrl).toString().replace("{destinationUrl}", url, false)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        this@AppHopsViewModel.viewModelScope.launchSafely(onError = { update { s -> s.copy(showRetry = true) } }) {
            AppHopsUrlScopeLambda(scopeUrl, this@AppHopsViewModel, showArrow).invoke()
        }
    }

    companion object {

        val key = AppHopsViewModel::class
    }

}
