/*
 * Holds the repositories, feature flags and string resources that creditCheck reads, plus the
 * LiveData it writes. loadingVisible is true only for LOADING and contentVisible only for READY.
 * The two *State fields are the same objects as navigationEvent and resultScreenData, not copies.
 */
package app.claim

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.auth.flow.FeatureFlagStore
import app.benefits.header.LoadState
import app.priterix.MemberRepository
import app.remote.content.PaymentRepository
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import au.com.valdevan.features.common.ResultScreenData

class CreditCheckViewModel (
    val paymentRepo: PaymentRepository,
    val userContactDataRepo: MemberRepository,
    val featureToggles: FeatureFlagStore,
    val androidResource: AndroidResources
) : ViewModel() {
    val loadingState = MutableLiveData<LoadState>(LoadState.LOADING)
    val navigationEvent = SingleEventLiveData<Any?>()
    val navigationEventState = navigationEvent
    val loadingVisible = loadingState.map { it == LoadState.LOADING }
    val contentVisible = loadingState.map { it == LoadState.READY }
    val resultScreenData = MutableLiveData<ResultScreenData?>()
    val resultScreenDataState = resultScreenData

}
