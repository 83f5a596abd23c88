/*
 * Recomputes one MediatorLiveData Boolean when any one of its sources changes. source selects the
 * formula. Sources 0–1 combine isErrorOrEmpty with _isLoading being READY, 2–4 also require
 * non-empty rewardsData, and 5–6 OR the two inputs together. Each branch takes the changed value
 * from new and the other inputs from the view model's current values, so the result is the same
 * whichever input fired.
 */
package rewards

import androidx.lifecycle.MediatorLiveData
import app.benefits.header.LoadState

class RewardsCombinedObserver(
    private val result: MediatorLiveData<Boolean>,
    private val viewModel: RewardsViewModel,
    private val source: Int
) : (Any?) -> Unit {
    override fun invoke(new: Any?) {
        when (source) {
            0 -> result.value = new == false && viewModel._isLoading.value == LoadState.READY
            1 -> result.value = viewModel.isErrorOrEmpty.value == false && new == LoadState.READY
            2 -> result.value = new == true && viewModel._isLoading.value == LoadState.READY &&
                !viewModel.rewardsData.value.isNullOrEmpty()
            3 -> result.value = viewModel.isErrorOrEmpty.value == true && new == LoadState.READY &&
                !viewModel.rewardsData.value.isNullOrEmpty()
            4 -> {
                val text = new as String?
                result.value = viewModel.isErrorOrEmpty.value == true &&
                    viewModel._isLoading.value == LoadState.READY && !text.isNullOrEmpty()
            }
            5 -> result.value = new == true || viewModel.notLoading.value == true
            else -> result.value = viewModel.isErrorOrNotLoading.value == true || new == true
        }
    }
}
