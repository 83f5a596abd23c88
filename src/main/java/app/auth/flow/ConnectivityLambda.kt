package app.auth.flow

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.viewModelScope
import app.ui2.launchSafely

/**
 * Without an internet connection notifies [DashboardViewModel.networkManager]; otherwise waits
 * for the refresh job and launches the follow-up work when the state allows it.
 */
public suspend fun DashboardViewModel.ConnectivityLambda(retry: Boolean) {
  with(authentication.provider.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
    getNetworkCapabilities(activeNetwork).let { networkCapabilities ->
      when {
        // With no active network, capabilities are null and treated as offline.
        networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> networkManager.send(Unit)
        else -> {
          refreshTask.start()
          // Waits for the refresh job so the state read next follows it. A null job is not
          // awaited.
          refreshTask.job?.join()
          val authState = appUpdateRepo.currentState()

          if (authState == SealedAuthState.Eligible) {
            // Follow-up runs in viewModelScope, so it outlives this call. Its failures go to
            // ConnectivityErrorLambda.
            viewModelScope.launchSafely(onError = { ConnectivityErrorLambda() }, block = { ConnectivityRetryLambda(retry) })
          }
        }
      }
    }
  }
}
