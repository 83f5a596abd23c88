/*
 * Shows a data-bound success screen after a one-time payment, then closes the activity with a
 * result. onCreateView sets shared-axis transitions, goes edge to edge when the style asks for it,
 * and binds screen data whose buttons and back press all call finishWithResult. That method tracks
 * any analytics payload, sets RESULT_OK with an extra that depends on whether an action was given,
 * and finishes the activity.
 */
package au.com.valdevan.features.payments.makePayment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.databinding.UpdateResultScreenBinding
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.AnalyticsPayload
import au.com.valdevan.features.payments.BaseMakePaymentSuccessFragment
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakePaymentSuccessFragment : BaseMakePaymentSuccessFragment() {

    private val args: MakePaymentSuccessFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These Z-axis transitions are set before the view is returned: enter and exit move
        // forward, while return and reenter move backward.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

        UpdateResultScreenBinding.inflate(
            inflater,
            container,
            false
        ).let { binding ->
            val screenData = args.resultScreenData

            // Applies only when the style reports edge to edge: the status bar turns transparent,
            // and insets are applied to the root and the header image. Otherwise the window is
            // left unchanged.
            if (args.resultScreenData.style.isEdgeToEdge(requireContext())) {
                requireActivity().window.statusBarColor = Color.TRANSPARENT

                applyWindowInsets(binding.root, true)
                applyTopInset(binding.illustrationHeader.homeIllustrationImage, false)
            }

            val buttons = screenData.buttons
            // The bound data is a copy with the click handlers replaced. A null primary or
            // secondary button stays null through the safe calls, so no handler is added for it.
            binding.setData(
                screenData.copy(
                    buttons = buttons.copy(
                        primaryButton = buttons.primaryButton?.copy(
                            onClick = { finishWithResult(screenData.buttons.primaryButton?.action) }
                        ),
                        secondaryButton = screenData.buttons.secondaryButton?.copy(
                            onClick = { finishWithResult(screenData.buttons.secondaryButton?.action) }
                        )
                    )
                )
            )

            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back counts as finishing with no action, so the caller receives
                        // shouldReloadPayment instead of an action.
                        finishWithResult(null)
                    }
                }
            )

            binding.illustrationHeader.setShowIllustration(true)

            return binding.root
        }
    }

    /**
     * Example: an action whose analytics payload has a null name is logged as link_click on the
     * ONE_TIME_PAYMENT screen. An action without a payload logs nothing. In every case the
     * activity returns RESULT_OK.
     */
    private fun finishWithResult(action: Action?) {
        if (action != null) {
            val analytics: AnalyticsPayload? = action.analytics
            if (analytics != null) {
                analyticsTracker.trackEvent(
                    analytics.label,
                    analytics.parameters,
                    analytics.name ?: "link_click",
                    context,
                    AnalyticsScreen.ONE_TIME_PAYMENT
                )
            }
        }

        requireActivity().let {
            it.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    if (action == null) {
                        putExtra("shouldReloadPayment", true)
                    } else {
                        putExtra(
                            "paymentActionKey", action
                        )
                    }
                }
            )

            it.finish()
        }
    }
}
