/*
 * Builds the PIN entry screen for fast login: a PinLayout created in code is placed in the
 * binding's container, and each PIN change goes to FastAuthViewModel. View model events become a
 * snackbar, a lock alert, an auth-flow request to the host, or the PayPal and Braintree flows. The
 * header and forgot-PIN button are set on the view model once, guarded by isInitialized, while
 * launchInitialScreen runs every time the view is created.
 */
package au.com.valdevan.features.authentication

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen

import authflow.AuthFlowHost
import authflow.BaseFastAuthFragment
import authflow.FastAuthViewModel

import coroutines.launchSafely

import databinding.FastAuthLayoutBinding

import pin.PinLayout

import snackbar.AppSnackbar

import transition.FadeTransition

import ui.ButtonBarState
import ui.ButtonState
import ui.HeaderState

class DradaRiaFragment : BaseFastAuthFragment() {
    private val args by lazy { requireArguments() }

    private val viewModel by viewModels<FastAuthViewModel>()

    private var binding: FastAuthLayoutBinding? = null

    private lateinit var pinContainer: PinLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q0(FadeTransition())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FastAuthLayoutBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val context = requireContext()
        // A new PinLayout is made for every view, so the lateinit field always refers to the one
        // in the current view.
        pinContainer = PinLayout(context)

        binding!!.pinLayout.dradaRiaContainer.addView(pinContainer)

        viewModel.showSnackBar.observe(viewLifecycleOwner) { message ->
            AppSnackbar.make(requireView(), message, 0).show()
        }

        viewModel.startAuthFlow.observe(viewLifecycleOwner, Observer {
            (requireActivity() as AuthFlowHost).requestAuthFlow(it)
        })

        // The dialog is shown through childFragmentManager with a fixed tag, and its only button
        // just dismisses it.
        viewModel.showLockedAlert.observe(viewLifecycleOwner, Observer {
            AlertDialog4.Builder()
                .setTitle(resources.getString(R.string.alert_fastIdentity_title))
                .setMessage(resources.getString(R.string.message_fastIdentity_content))
                .setPositiveButton(resources.getString(R.string.accept)) { dialog ->
                    dialog?.let(DialogInterface::dismiss)
                }.show(childFragmentManager, "FragmentAlertDialog")
        })

        // The Braintree flow goes through the host cast to AuthActivity, so this fragment works
        // only inside that activity; PayPal uses the fragment's own launchPayPalFlow.
        viewModel.launchBrainTreeTabLayout.observe(
            viewLifecycleOwner,
            Observer(((activity as AuthActivity)::launchBrainTreeFlow)),
        )

        viewModel.launchPayPalTabLayout.observe(
            viewLifecycleOwner,
            Observer(::launchPayPalFlow),
        )

        pinContainer.setOnPinChangedListener { pin ->
            viewModel.onPinChanged(pin)
        }

        analyticsManager.trackPage(j0(), AnalyticsScreen.FAST_LOGIN)

        val vm = viewModel
        // Because the flag lives in the view model, a view recreated after a configuration change
        // keeps the header and buttons already set instead of rebuilding them.
        if (!vm.isInitialized) {
            vm.isInitialized = true
            val resourceProvider = vm.resourceProvider
            val title = resourceProvider.getString(R.string.pin_enterPIN_title)
            vm.header.value =
                HeaderState(
                    null,
                    R.color.primary,
                    R.drawable.ic_app_lock_48,
                    null,
                    null,
                    false,
                    title,
                    null,
                    null,
                    null,
                    true,
                )
            val forgotPin = resourceProvider.getString(R.string.forgot_pin)
            // Only the last slot of ButtonBarState gets a button; clicking it calls
            // onForgotPinClicked on the view model.
            val forgotPinButton = ButtonState(forgotPin, false, null, null, null, null) { vm.onForgotPinClicked() }
            vm.buttons.value = ButtonBarState(null, null, forgotPinButton)
        }
        // The onError lambda hands any reported error to handleError on the view model.
        vm.viewModelScope.launchSafely(onError = { vm.handleError(it) }) {
            vm.launchInitialScreen()
        }
    }
}
