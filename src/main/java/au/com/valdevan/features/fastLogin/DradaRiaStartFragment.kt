/*
 * Runs the start step of fast login. It binds a layout to a fragment-scoped view model and records
 * in shared preferences whether this start screen should appear again. Four LiveData observers
 * each pass a positive device or credential state to a matching view model callback, so the flow
 * moves on as the view model publishes results. After the observers are attached, the device
 * support check starts in the view model's coroutine scope and the screen is reported to
 * analytics.
 */
package au.com.valdevan.features.fastLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

import au.com.valdevan.common.AnalyticsScreen

import databinding.FragmentFastAuthStartBinding

import dradaria.DradaRiaViewModel

import fastlogin.FastAuthBaseFragment
import fastlogin.FastAuthStartFragmentArgs

import kotlinx.coroutines.launch

class DradaRiaStartFragment : FastAuthBaseFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the !! accesses rely on
     * being called inside that window.
     */
    private var binding: FragmentFastAuthStartBinding? = null
    private val authViewModel: DradaRiaViewModel by viewModels()
    private val args: FastAuthStartFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentFastAuthStartBinding.inflate(
            inflater,
            container,
            false,
        )
        // Lets LiveData used in the layout's binding expressions update with the view's lifecycle.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = authViewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val editor = authViewModel.sharedPreferences.edit()
        // Stores the inverse of the navigation argument; for example, fastLogin true writes false.
        editor.putBoolean("shouldshowfastauthstart", !args.fastLogin)
        editor.apply()
        authViewModel.isCheckDeviceSupportStartState.observe(
            viewLifecycleOwner,
            Observer { isDeviceSupported ->
                if (isDeviceSupported == false) {
                    // Only an explicit false reports an unsupported device; null is ignored.
                    authViewModel.onDeviceNotSupported()
                }
            },
        )
        authViewModel.isEnrolledState.observe(
            viewLifecycleOwner,
            Observer { isDeviceEnrolled ->
                if (isDeviceEnrolled) {
                    authViewModel.onBiometricDeviceFound()
                }
            },
        )
        authViewModel.hasCredentialsState.observe(
            viewLifecycleOwner,
            Observer { hasCredentials ->
                if (hasCredentials == true) {
                    // Fires only on an explicit true. A null value does nothing.
                    authViewModel.handleCredentialsAlreadyKnown()
                }
            },
        )
        authViewModel.authSucceededState.observe(
            viewLifecycleOwner,
            Observer { isSucceeded ->
                if (isSucceeded == true) {
                    authViewModel.onBiometricCredentialsAvailable()
                }
            },
        )
        // Runs in viewModelScope, so the check is tied to the view model's lifetime rather than
        // the view's.
        authViewModel.viewModelScope.launch {
            authViewModel.checkDeviceSupport()
        }
        analytics.trackScreen(
            requireActivity(),
            AnalyticsScreen.AUTHENTICATION_SET_UP,
        )
    }
}
