package au.com.valdevan.features.authentication.ui.dradaria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.auth.dradaria.BiometricsCheckCoroutine
import app.auth.dradaria.DradaRiaBiometricPrompt
import app.auth.dradaria.DradaRiaAction
import app.auth.dradaria.HiltDradaRiaFragment
import app.auth.dradaria.SharedPrefReadFailureCoroutine
import app.container.AuthActivityCallbacks
import app.di.FactoryHolderW
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import app.ui.binding.AnchoredButtonsScreenBinding
import app.ui.binding.AuthScreenBinding
import app.ui.recycler.PinInputView
import app.ui2.launchWithErrorHandler
import au.com.valdevan.R
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.authentication.ui.AuthNavigation
import au.com.valdevan.features.authentication.ui.PinView

/**
 * The fast (PIN/biometrics) sign-in screen, auth_nav_graph's dradaRiaFragment. Written from its Hilt
 * base (HiltDradaRiaFragment injects factoryHolder) and its callers: TaskRunner (kind 23) runs the
 * biometrics check on viewModel, FragmentLambdaDispatcher (kind 4) reads its view model factory.
 * The PIN entry (PinInputView) sits in the result container of its binding (AuthScreenBinding).
 */
class DradaRiaFragment : HiltDradaRiaFragment() {
    lateinit var factoryHolder: FactoryHolderW

    val viewModel by viewModels<DradaRiaViewModel>()

    var binding: AuthScreenBinding? = null

    /** The host activity as the sign-in screens see it (DradaRiaAction kind 0). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val container: Lazy<AuthNavigation> = lazy(DradaRiaAction(this, 0) as () -> AuthNavigation)

    val pinInput by lazy { PinInputView(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AuthScreenBinding>(inflater, R.layout.fast_auth_layout, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        (pinInput.parent as? ViewGroup)?.removeView(pinInput)
        (binding.resultBinding as AnchoredButtonsScreenBinding).container.addView(pinInput)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AuthActivity
        viewModel.contentData.value = ScreenContentData(title = getString(R.string.pin_enterPIN_title), body = null)
        pinInput.setOnPinChangedListener(viewModel::onPinEntered)
        // Forgot PIN (DradaRiaAction kind 1) leaves fast login for the classic sign-in.
        viewModel.buttonData.value = AnchoredButtonData(textButton = ResultScreenButton(getString(R.string.forgot_pin),
            onClick = { DradaRiaAction(this, 1).invoke() }))
        viewModel.navigateEvent.observe(viewLifecycleOwner) { pinInput.requestFocusDeferred() }
        viewModel.biometricsEvent.observe(viewLifecycleOwner) { DradaRiaBiometricPrompt(this, viewModel).show() }
        // A wrong PIN shows the attempts left; with none left the session ends (the auth screen's logout).
        viewModel.remainingAttempts.observe(viewLifecycleOwner) { remaining ->
            pinInput.setPinState(PinView.PinState.ERROR)
            pinInput.blinkCursor()
            pinInput.showRemainingAttempts(remaining)
            if (remaining <= 0) AuthActivityCallbacks(activity, 0).invoke(null)
        }
        viewModel.pinSuccess.observe(viewLifecycleOwner) {
            pinInput.clearPin()
            activity.updateAskFastLogin(false, false)
        }
        // A fingerprint the prompt accepts (FINGER_SUCCESS) goes on as a right PIN does.
        viewModel.authOutcome.observe(viewLifecycleOwner) {
            if (it == DradaRiaViewModel.AuthOutcome.FINGER_SUCCESS) activity.updateAskFastLogin(false, false)
        }
        // The biometrics check (TaskRunner kind 23): the prompt when biometrics are on, else the PIN entry.
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launchWithErrorHandler(SharedPrefReadFailureCoroutine(viewModel, null),
            BiometricsCheckCoroutine(viewModel, null) as suspend () -> Unit)
    }
}
