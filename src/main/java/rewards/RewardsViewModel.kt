package rewards

import retrofit2.HttpException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.benefits.header.LoadState
import app.benefits.header.RetryViewModel
import app.claims.resource.ErrorResource
import app.claims.resource.Resource
import app.claims.resource.SuccessResource
import app.config.CapabilityProvider
import app.config.RetryConfigReader
import app.resource.AndroidResources
import app.rewards.RewardsSessionProvider
import app.rewards.data.RewardsResponse
import app.features.FeatureConfig
import app.ui.SingleEventLiveData

class RewardsViewModel(
    private val rewardsRepo : RewardsSessionProvider,
    val capabilityProvider: CapabilityProvider,
    val rewardsProvider: FeatureConfig,
    androidResource: AndroidResources,
    retryConfigProvider: RetryConfigReader
) : RetryViewModel(androidResource, retryConfigProvider) {

    /**
     * Starts as LOADING, so every mediator reads a non-READY state before the first fetch.
     */
    val _isLoading = MutableLiveData<LoadState>(LoadState.LOADING)

    // Live rewards result
    private val _rewardsResult = MutableLiveData<Resource>()


    private val _rewardsSingleEvent = SingleEventLiveData<String>()
    val rewardsEventsLive = _rewardsSingleEvent

    // Derived values available immediately
    val rewardsData: LiveData<String?> = _rewardsResult.map {
        ((it as? SuccessResource)?.data as? RewardsResponse)?.portalUrl
    }
    /**
     * An error or a null result both count as error or empty.
     */
    val isErrorOrEmpty: LiveData<Boolean> = _rewardsResult.map {
        it is ErrorResource || it == null
    }

    // Ready and not flagged by isErrorOrEmpty
    val isErrorOrNotLoading: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // when either source changes, recompute
            addSource(isErrorOrEmpty, Observer(RewardsCombinedObserver(this, this@RewardsViewModel, 0)))
            addSource(_isLoading, Observer(RewardsCombinedObserver(this, this@RewardsViewModel, 1)))
        }

    // Ready, flagged by isErrorOrEmpty and with rewards data
    val showBackButton: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // Each source here takes the new value it receives and reads the other two through
            // their current values.
            addSource(isErrorOrEmpty, Observer(RewardsCombinedObserver(this, this@RewardsViewModel, 2)))
            addSource(_isLoading, Observer(RewardsCombinedObserver(this, this@RewardsViewModel, 3)))
            addSource(rewardsData, Observer(RewardsCombinedObserver(this, this@RewardsViewModel, 4)))
        }

    /**
     * ERROR also counts as finished here, while isErrorOrNotLoading needs READY.
     */
    val notLoading: LiveData<Boolean> = _isLoading.map { it == LoadState.READY || it == LoadState.ERROR }

    /**
     * Declared after notLoading and isErrorOrNotLoading, because addSource needs both already
     * initialised.
     */
    val enableButton : LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isErrorOrNotLoading, Observer(RewardsCombinedObserver(this, this@RewardsViewModel, 5)))
        addSource(notLoading, Observer(RewardsCombinedObserver(this, this@RewardsViewModel, 6)))
    }

    /** Cleared by the screen once rewards are available with Rewards V2 on. */
    val rewardsV2Event = MutableLiveData<Any?>()

    val loadingEvents: LiveData<Boolean> = _isLoading.map { it == LoadState.LOADING }

    val errorEvents = SingleEventLiveData<Any?>()
    val errors = errorEvents

    /**
     * Sets LOADING at once, before launchRetry runs the fetch.
     */
    fun fetchRewards() {
        _isLoading.value = LoadState.LOADING

        // counter (before each retry) and onFailure (after the last try) also write _isLoading; onFailure sets READY.
        launchRetry(block = {
            val rewardResult = rewardsRepo.fetchRewardsResource()
            when (rewardResult) {
                is ErrorResource -> {
                    val debug = rewardResult.errorData
                    when(debug){
                        is HttpException -> {
                            // Only 403 on HttpException is handled here; every other error throws out of
                            // exec.
                            when(debug.code()){
                                // A forbidden response still counts as loaded
                                403 -> {
                                    _rewardsResult.postValue(rewardResult)
                                    // Sends a null error event in place of an error for this case.
                                    errorEvents.value = null
                                    _isLoading.value  = LoadState.READY

                                }
                                else -> {throw(NullPointerException())}
                            }

                        }
                        else -> {throw(NullPointerException())}
                    }
                }
                else -> {
                    // on Success
                    _rewardsResult.postValue(rewardResult)
                    // An ineligible member's session has no portal link: nothing to load.
                    ((rewardResult as SuccessResource).data as RewardsResponse).portalUrl?.let { _rewardsSingleEvent.postValue(it) }
                    _isLoading.value  = LoadState.READY
                }
            }
        }, counter = {
            _isLoading.value = LoadState.LOADING
        }, onFailure = {
            _isLoading.value = LoadState.READY
        })
    }

    /** The error view's button: the rewards are fetched again. */
    fun handleHeaderClicked() = fetchRewards()
}
