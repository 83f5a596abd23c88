/*
 * Runs the tap-to-pay screen. The outcome of a payment is decided in onResume. nfcCommsSuccess is
 * set from an activity result by ActivityResultHandler. If it is true, beginPayment shows success,
 * schedules the activity's exit three seconds later and emits a TrackPriteRixPayment for
 * PaymentStateHandler to track. If it is false, cancelPayment drops pending exits and restarts the
 * ripple. PaymentUiRunnable, PriteRixClickListener and PaymentStateHandler do the posted, click
 * and observer work, all through this fragment's binding and view model.
 */
package app.base3

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.claim.FunctionObserver
import app.navigation2.BaseInsetsActivity
import app.ui.binding.ListBaseBinding
import au.com.valdevan.common.AnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import insets.applyPaddingToBottom
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PriteRixFragment : HiltFragment() {

    /**
     * Read on every onResume to choose between beginPayment and cancelPayment.
     */
    var nfcCommsSuccess = false
    /**
     * Set in onCreateView. Callers use it with !!, so use before then throws.
     */
    var binding: ListBaseBinding? = null

    val viewModel: PriteRixPaymentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds both the screen and its nested card views to their view models. The lifecycle
        // owner keeps bound LiveData updating.
        val view = DataBindingUtil.inflate<ListBaseBinding>(inflater, R.layout.r1_list_base, container, false).also {
            it.setViewModel(viewModel)
            it.priteRix.setViewModel(viewModel.priteRixViewModel)
            it.lifecycleOwner = viewLifecycleOwner
            applyPaddingToBottom(it.contentContainer)
        }
        binding = view
        return view.root
    }

    fun beginPayment() {
        // The exit runs after 3000 ms unless cancelPayment or onDestroyView removes it first.
        mainHandler.postDelayed(PaymentUiRunnable(this, 2), 3000L)
        val background = binding!!.rippleBackground
        background.stopRippleAnimation()
        // Posted to the view so the success icon is set on a later main-thread pass.
        background.post(PaymentUiRunnable(this, 1))
        viewModel.brandLive.value = false
        with(viewModel) {
            viewModelScope.launch {
                val userData = userContactDataRepo.getUserContactData()
                // Without user data or a card brand, no TrackPriteRixPayment is emitted, so no
                // event is tracked.
                userData?.let { userDetails ->
                    val memberCard = priteRixPersistence.getCard()
                    memberCard?.data?.brand?.let {
                        selectedAccountLive.value = TrackPriteRixPayment(
                            brand = it,
                            healthPolicyId = userDetails.healthPolicyId,
                            customerNumber = userDetails.contactId
                        )
                    }
                }
            }
        }
    }

    fun cancelPayment() {
        // Passing null removes every pending post on the shared handler, including the delayed
        // exit.
        mainHandler.removeCallbacksAndMessages(null)
        binding!!.iconView.setImageResource(R.drawable.ic_tap_payment)
        binding!!.rippleBackground.post(PaymentUiRunnable(this, 0))
        // brandLive is true while waiting for a tap and false after a payment begins.
        viewModel.brandLive.value = true
    }

    override fun onDestroyView() {
        // Prevents the delayed exit from running after the view is gone.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onPause() {
        // The ripple stops on pause. onResume then restarts through beginPayment or
        // cancelPayment.
        binding!!.rippleBackground.stopRippleAnimation()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Reloaded on each resume; a missing card gives null.
            cardNumberLive.value = priteRixPersistence.getCard()?.data?.policyNumber
        }
        if (nfcCommsSuccess) {
            beginPayment()
        } else {
            cancelPayment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().startPostponedEnterTransition()
        screenTracker.trackScreen(requireActivity(), AnalyticsScreen.NIB_PAYMENT_VIEW)
        with(binding!!) {
            priteRix.nameView.apply {
                setTextAppearance(R.style.TextStyle_Text4)
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.nib_Primary
                    )
                )
            }
            // Each emission rebuilds the covered people list.
            this@PriteRixFragment.viewModel.coveredPeopleList.observe(
                viewLifecycleOwner,
                FunctionObserver(13, PaymentStateHandler(this@PriteRixFragment, 0))
            )
            dialogLayout.confirmButton.setOnClickListener(PriteRixClickListener(this@PriteRixFragment, 0))
            // Only debug builds can switch payment state by tapping the icon.
            if ((requireActivity() as BaseInsetsActivity).isDebugBuild) {
                iconView.setOnClickListener(PriteRixClickListener(this@PriteRixFragment, 1))
            }
            this@PriteRixFragment.viewModel.selectedAccountLive.observe(viewLifecycleOwner,
                FunctionObserver(13, PaymentStateHandler(this@PriteRixFragment, 1)))
        }
    }

    companion object {
        /**
         * One main-looper handler shared by all instances, so clearing it drops posts from any of
         * them.
         */
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
