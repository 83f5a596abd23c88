package au.com.valdevan.features.rewards

import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.valdevan.domain.model.RewardsResponse
import app.client.core.data.repository.RewardsRepository
import app.ui.SingleEventLiveData as EventLiveData
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RewardsWebViewViewModel(
    private val rewardsRepository: RewardsRepository,
    private val sharedPreferences: SharedPreferences,
    val dbCoroutineContext: CoroutineContext
) : ViewModel() {

    val rewardsLiveData = EventLiveData<RewardsResponse>()

    // Returns true and reloads the rewards when the URL contains the stored refresh catch URL
    fun handleRefreshCatchUrl(requestUri: Uri?): Boolean {
        val refreshCatchUrl = sharedPreferences.getString("refreshCatchUrl", null)
        // A substring match, so the stored value anywhere in the URL, query included, triggers a
        // refresh. With no stored value nothing is intercepted.
        return if (refreshCatchUrl != null && requestUri != null && requestUri.toString().contains(refreshCatchUrl)) {
            refreshRewards()
            true
        } else {
            false
        }
    }

    // Loads the rewards on the database context and publishes them to rewardsLiveData
    fun refreshRewards() {
        viewModelScope.launch(dbCoroutineContext) {
            // postValue, not setValue, because this runs on dbCoroutineContext. A null response
            // posts null, which the observer shows as the error screen.
            rewardsLiveData.postValue(rewardsRepository.fetchRewards()?.data)
        }
    }
}
