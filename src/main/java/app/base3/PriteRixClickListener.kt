/*
 * Handles taps on two views of the payment screen, chosen by kind. kind 0 is the dialog's confirm
 * button: it reloads the card. Any other kind is the debug icon tap, which switches the payment
 * state.
 */
package app.base3

import android.view.View
import androidx.lifecycle.viewModelScope
import app.benefits.header.LoadState
import kotlinx.coroutines.launch
import timber.log.Timber

class PriteRixClickListener(
    val fragment: PriteRixFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // Set before the coroutine starts, so loading shows at once.
                viewModel.cardStatus.value = LoadState.LOADING
                viewModel.viewModelScope.launch {
                    try {
                        // refresh runs only after fetchPriteRix returns. Any exception from either
                        // call is logged and turns the status to ERROR.
                        viewModel.userContactDataRepo.fetchPriteRix()
                        viewModel.refresh()
                    } catch (exception: Exception) {
                        Timber.e(exception)
                        viewModel.cardStatus.value = LoadState.ERROR
                    }
                }
            }
            else -> {
                val ripple = fragment.binding!!.rippleBackground
                // While the ripple runs, tapping begins payment; otherwise it cancels.
                when (ripple.isRippleAnimationRunning) {
                    true -> fragment.beginPayment()
                    else -> fragment.cancelPayment()
                }
            }
        }
    }
}
