/*
 * Drives the PIN entry screen. A PinView is added to the binding's container, and each code change
 * is forwarded to the view model's validateCode. When the view model holds no state yet, the first
 * PinScreenState is chosen from navigation args. Each emitted state resets the typed text,
 * rebuilds the header and reports an analytics screen. System back and cancelFab both go through
 * handleBackNavigation, and error events make the PIN view blink.
 */
package au.com.valdevan.features.fastLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen

import bindings.FragmentCreatePinBinding

import core.BaseFragment
import core.HeaderState

import dagger.hilt.android.AndroidEntryPoint

import pin.CreatePINFragmentArgs

import pinsetup.ConfirmPin
import pinsetup.CreatePINViewModel
import pinsetup.CreatePin
import pinsetup.CreatePinWithBiometrics
import pinsetup.PinScreenState
import pinsetup.VerifyOldPin

import views.setTextRes

@AndroidEntryPoint
class CreatePINFragment : BaseFragment() {

    private var _binding: FragmentCreatePinBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which clears the backing field; access
     * outside that window throws.
     */
    private val binding get() = _binding!!
    lateinit var pinView: PinView

    private val argsViewModel: CreatePINFragmentArgs by navArgs()
    private val viewModel: CreatePINViewModel by viewModels()

    companion object {
        // Fades from fully visible to invisible in 500 ms, then one reversed repeat fades back in,
        // so the view ends visible after about 1000 ms.
        fun createBlinkAnimation(): AlphaAnimation {
            return AlphaAnimation(1.0f, 0.0f).apply {
                duration = 500L
                repeatCount = 1
                repeatMode = Animation.REVERSE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreatePinBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        val context = requireContext()
        // A new PinView is made for every view creation and initialised before its listener is
        // set.
        pinView = PinView(context)
        pinView.init(context)
        pinView.setOnPinChangedListener { code ->
            viewModel.pinNeedsResetting = false
            viewModel.validateCode(requireActivity(), code)
        }

        binding.layout.pinContainer.addView(pinView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. System back resets
        // state through handleBackNavigation, whereas the toolbar's navigation button below only
        // pops.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackNavigation()
                }
            }
        )

        viewModel.showError().observe(viewLifecycleOwner) {
            pinView.startAnimation(createBlinkAnimation())
        }

        viewModel.renderPinState.observe(viewLifecycleOwner) {
            renderPinState(it)
        }

        viewModel.cancelFab.observe(viewLifecycleOwner) {
            handleBackNavigation()
        }

        binding.layout.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Pick the initial PIN step only when no state has been set yet
        val args = argsViewModel
        // The view model outlives the view, so on recreation its existing state is kept and not
        // reset to the first step. verifyPin takes priority over withBiometricsOn; for example,
        // both true gives VerifyOldPin(true).
        if (viewModel.renderPinState.value == null) {
            val withBiometricsOn = args.withBiometricsOn
            val stringProvider = viewModel.stringProvider
            if (args.verifyPin) {
                // Named arguments leave the subtitle to its default; only the title is shown here.
                viewModel.mutableRenderPinState.value = PinScreenState(
                    title = stringProvider.getString(R.string.pin_enterOldPIN_title),
                    mode = VerifyOldPin(withBiometricsOn)
                )
            } else if (withBiometricsOn) {
                viewModel.mutableRenderPinState.value = PinScreenState(
                    stringProvider.getString(R.string.biometricsSetup_createPINButton_title),
                    stringProvider.getString(R.string.pinSetup_createPIN_subtitle),
                    CreatePinWithBiometrics
                )
            } else {
                viewModel.mutableRenderPinState.value = PinScreenState(
                    stringProvider.getString(R.string.pinSetup_createPIN_title),
                    stringProvider.getString(R.string.pinSetup_createPIN_subtitle),
                    CreatePin
                )
            }
        }

        // Posted so the clearing runs after the current pass of the view's message queue, once the
        // PinView is attached.
        pinView.post {
            pinView.invisibleEditText.setTextRes(R.string.empty_string)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun renderPinState(state: PinScreenState) {
        // Cleared on every state change so each step, such as confirm after create, starts with no
        // digits.
        pinView.invisibleEditText.setTextRes(R.string.empty_string)

        // Only title and subtitle come from the state; colour, icon and pinEnabled are the same
        // for every step.
        viewModel.header.value = HeaderState(
            colorRes = R.color.primary,
            iconRes = R.drawable.ic_app_lock_48,
            title = state.title,
            subtitle = state.subtitle,
            pinEnabled = true,
        )

        // CreatePin and CreatePinWithBiometrics report the same PIN_CREATION screen.
        when (state.mode) {
            is VerifyOldPin -> {
                analytics.trackScreen(requireActivity(), AnalyticsScreen.OLD_PIN_VERIFICATION)
            }

            is CreatePin -> {
                analytics.trackScreen(requireActivity(), AnalyticsScreen.PIN_CREATION)
            }

            is CreatePinWithBiometrics -> {
                analytics.trackScreen(requireActivity(), AnalyticsScreen.PIN_CREATION)
            }

            is ConfirmPin -> {
                analytics.trackScreen(requireActivity(), AnalyticsScreen.PIN_CONFIRMATION)
            }
        }
    }

    /**
     * When logged in, the whole activity closes. Otherwise didAskForFastLogin is stored as false
     * before popping back.
     */
    private fun handleBackNavigation() {
        if (argsViewModel.isLoggedIn) {
            requireActivity().finish()
        } else {
            val editor = viewModel.preferences.edit()
            editor.putBoolean("didAskForFastLogin", false)
            editor.apply()
            findNavController().popBackStack()
        }
    }
}
