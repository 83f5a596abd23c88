/*
 * Shows the one-time payment success screen with data binding and returns an outcome to the
 * component that started the activity. Both CTA buttons get SuccessActionInvoker handlers, while a
 * back press calls finishWithResult with null. finishWithResult logs the action's analytics event
 * if there is one, sets RESULT_OK with either the action or a reload flag, and finishes the
 * activity.
 */
package au.com.valdevan.features.payments.ui.makePayment

import app.makepayment.MakePaymentSuccessFragmentArgs
import app.makepayment.MakePaymentSuccessFragmentBase
import app.makepayment.SuccessActionInvoker
import app.ui.binding.ResultScreenBinding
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
import au.com.valdevan.domain.model.Action
import com.google.android.material.transition.MaterialSharedAxis as ContentVisibility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakePaymentSuccessFragment : MakePaymentSuccessFragmentBase() {

    private val args: MakePaymentSuccessFragmentArgs by navArgs()

    /**
     * A null action, as on the back press path, yields shouldReloadPayment = true; a non-null
     * action is put under paymentActionKey. Exactly one of the two extras is set, and the result
     * code is always RESULT_OK.
     */
    fun finishWithResult(action: Action?) {
        action?.also {
            val data = it.analytics
            // Tracking happens only when both the action and its analytics are non-null; an event
            // with a null name is logged as "link_click".
            data?.also { analyticsEvent ->
                screenTracker.trackEvent(
                    analyticsEvent.label,
                    analyticsEvent.parameters,
                    analyticsEvent.name ?: "link_click",
                    requireActivity(),
                    AnalyticsScreen.ONE_TIME_PAYMENT,
                )
            }
        }

        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().apply {
                if (action == null) {
                    putExtra("shouldReloadPayment", true)
                } else {
                    putExtra("paymentActionKey", action)
                }
            }
        )
        // Finishing right after setResult delivers this result to the caller.
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // MaterialSharedAxis with axis 2 moves along the Z axis, with forward motion for enter and
        // exit and reversed motion for return and reenter.
        setEnterTransition(ContentVisibility(2, true))
        setReturnTransition(ContentVisibility(2, false))
        setExitTransition(ContentVisibility(2, true))
        setReenterTransition(ContentVisibility(2, false))
        val binding = ResultScreenBinding.inflate(
            inflater,
            container,
            false,
        )

        // Result Screen Data
        val buttons = args.resultData.buttonData
        val data = args.resultData

        // The status bar, padding and logo margin are changed only when the result content reports
        // an icon for this context; otherwise the default layout stays.
        if (args.resultData.content.isIconAvailable(requireContext())) {
            // Make the status bar transparent
            requireActivity().window.statusBarColor = Color.TRANSPARENT
            // Apply bottom padding to the ResultScreen Layout
            updatePaddingToBottom(binding.root, true)

            // Removing the top margin for the logo
            updateMarginToTop(
                binding.headerBinding.homeIllustrationImage,
                false
            )
        }

        // CTA Buttons
        val buttonData = buttons.copy(
            primaryButton = buttons.primaryButton?.copy(
                onClick = SuccessActionInvoker(this, data, 0)
            ),
            secondaryButton = buttons.secondaryButton?.copy(
                onClick = SuccessActionInvoker(this, data, 1)
            )
        )
        // Only the primary button (index 0) and the secondary button (index 1, the payment answer's first action) get a
        // SuccessActionInvoker. A missing button stays null.
        binding.result = data.copy(buttonData = buttonData)
        // A back press therefore ends the activity with RESULT_OK and shouldReloadPayment set,
        // instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishWithResult(null)
                }
            }
        )
        binding.headerBinding.canAnimate = true
        return binding.root
    }
}
