/*
 * Hosts the PIN entry step of fast-auth setup. It inflates a result-style layout, places one
 * long-lived PinView inside it, and picks the first step from the navigation arguments: verify the
 * old PIN, create a PIN with biometrics, or create a plain PIN. Screen data, PIN status, typed
 * digits and confirm mismatches arrive as LiveData from CreatePinViewModel. The view then shows
 * the digit count and blinks on a mismatch. Both back press and the toolbar arrow go through
 * navigateBack, which either finishes the activity or clears a preference flag and pops the back
 * stack.
 */
package au.com.valdevan.features.authentication.ui.fastauthsetup.createpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.authentication.ui.PinView
import app.ui.binding.OperationResultBindingBase
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.setTextResource
import app.auth.pin.CreatePinViewModel
import pinsetup.DateRangeValidatorCreator
import pinsetup.PinBaseFragment
import app.auth.pin.CreatePinWithBiometrics
import app.auth.pin.CreatePin
import app.auth.pin.ScreenData
import app.auth.pin.VerifyOldPin
import app.navigation2.ScreenContentData
import app.navigation2.BaseInsetsActivity
import app.auth.pin.CreatePinObserver
import app.claim.FunctionObserver

@AndroidEntryPoint
class CreatePinFragment : PinBaseFragment() {
    /**
     * Navigation arguments. withBiometrics, isChangingPin and hasCurrentPin decide the first step
     * and what going back does.
     */
    val authViewModel: DateRangeValidatorCreator by navArgs()

    /**
     * Set in onCreateView and read with !! afterwards, so those reads assume the view has already
     * been created.
     */
    var binding: OperationResultBindingBase? = null
    val viewModel: CreatePinViewModel by viewModels()

    /**
     * Created once per fragment instance, so it outlives view recreation and is reused by each new
     * layout.
     */
    val pinView: PinView by lazy { PinView(requireContext()) }

    /** The host's snackbar helper, for the PIN errors. */
    val snackbar get() = (requireActivity() as BaseInsetsActivity).dialogPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OperationResultBindingBase.inflate(inflater, container, false)

        binding!!.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CreatePinFragment.viewModel
            (pinView.parent as? ViewGroup)?.removeView(pinView)
            // A View can have only one parent. Removing the PinView from its old parent just
            // before this keeps addView from throwing IllegalStateException when the view is
            // recreated.
            resultContainer.container.addView(pinView)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against viewLifecycleOwner, so the callback is removed with the view and does
        // not stack up on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }

        viewModel.screenData.observe(viewLifecycleOwner, FunctionObserver(11, CreatePinObserver(this, 1)))
        viewModel.pinStatus.observe(viewLifecycleOwner, FunctionObserver(11, CreatePinObserver(this, 0)))
        pinView.setOnPinChangedListener(CreatePinObserver(this, 3))
        viewModel.pinCodeView.observe(viewLifecycleOwner, Observer(::onPinCodeChanged))
        viewModel.confirmPinMismatch.observe(viewLifecycleOwner, Observer(::onConfirmPinChanged))
        binding!!.resultContainer.toolbar.setNavigationOnClickListener { navigateBack() }

        // The first screen is only set up once; a restored state already has a pin step
        if (viewModel.screenData.value == null) {
            val withBiometrics = authViewModel.withBiometrics
            val stringProvider = viewModel.androidResource
            // Old-PIN verification (changing the PIN) wins over withBiometrics; the biometrics flag
            // is carried into VerifyOldPin for the steps that follow.
            if (authViewModel.isChangingPin) {
                viewModel.analyticsTracker.trackScreen(screen = AnalyticsScreen.OLD_PIN_VERIFICATION)
                viewModel.screenData.value = ScreenData(
                    title = stringProvider.getString(R.string.pin_verify_current_title),
                    screenState = VerifyOldPin(withBiometrics)
                )
            } else if (withBiometrics) {
                // Both non-changing branches record PIN creation. They differ only in the title
                // string and in the step, CreatePinWithBiometrics versus CreatePin.
                viewModel.analyticsTracker.trackScreen(screen = AnalyticsScreen.PIN_CREATION)
                viewModel.screenData.value = ScreenData(
                    stringProvider.getString(R.string.pin_create_biometrics_title),
                    stringProvider.getString(R.string.pin_create_body),
                    CreatePinWithBiometrics
                )
            } else {
                viewModel.analyticsTracker.trackScreen(screen = AnalyticsScreen.PIN_CREATION)
                viewModel.screenData.value = ScreenData(
                    stringProvider.getString(R.string.pin_create_title),
                    stringProvider.getString(R.string.pin_create_body),
                    CreatePin
                )
            }
        }

        // Posted so the focus request runs on a later main-thread pass, after the view has been
        // attached.
        pinView.post { pinView.invisibleEditText.requestFocus() }
    }

    /**
     * With an existing PIN the whole activity closes. Otherwise didAskForFastLogin is stored as
     * false before popping back to the previous destination.
     */
    fun navigateBack() {
        if (authViewModel.hasCurrentPin) {
            requireActivity().finish()
        } else {
            val prefs = viewModel.sharedPreferences.edit()
            prefs.putBoolean("didAskForFastLogin", false)
            prefs.apply()
            findNavController().navigateUp()
        }
    }

    private fun onPinStatusChanged(screenData: ScreenData) {
        showAlert(screenData)
    }

    private fun onPinCodeChanged(pinCode: String) {
        // Only the length reaches the view, never the digits. For example, "1234" sets data to 4.
        pinView.data = pinCode.length
    }

    private fun onConfirmPinChanged(isMismatch: Boolean) {
        if (isMismatch) {
            // Each mismatch starts a fresh animation, which replaces any animation already set on
            // the view.
            pinView.startAnimation(createBlinkAnimation())
        }
    }

    fun showAlert(it: ScreenData) {
        pinView.invisibleEditText.setTextResource(R.string.splash_version)

        // The alert is delivered by posting to events, using the title and body of the given
        // screen data and showing a positive button.
        viewModel.events.value = ScreenContentData(
            tintColor = R.color.pin_alert_icon_tint,
            iconRes = R.drawable.ic_pin_alert,
            title = it.title,
            body = it.body,
            showPositiveButton = true
        )
    }

    companion object {
        /**
         * Fades from opaque to invisible over 500 ms, then repeats once in reverse. One blink
         * therefore lasts 1000 ms and ends fully visible.
         */
        fun createBlinkAnimation(): AlphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 500
            repeatCount = 1
            repeatMode = Animation.REVERSE
        }
    }
}
