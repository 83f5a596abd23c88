/*
 * Shows the fast-auth start screen, bound to DradaRiaStartViewModel, and turns that view model's
 * LiveData into UI work. Content and button changes refresh the data binding, and navigation
 * events go to the NavController. Biometric, PIN and later events each go to an action handler.
 * Each time the view is created, the fragment also stores the shouldShowDradaRiaStart navigation
 * argument in shared preferences.
 */
package au.com.valdevan.features.authentication.ui.fastauthsetup.landing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.claim.FunctionObserver
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity
import bindings.FastAuthStartBinding
import dagger.hilt.android.AndroidEntryPoint
import fastauthstart.DradaRiaBaseFragment
import dradaria.setup.DradaRiaStartActions
import dradaria.setup.DradaRiaStartViewModel

@AndroidEntryPoint
class DradaRiaStartFragment : DradaRiaBaseFragment() {

    lateinit var navigator: DradaRiaActivity
    /**
     * Cleared in onDestroyView, so the fragment does not keep the views alive past the view's
     * lifetime.
     */
    private var binding: FastAuthStartBinding? = null

    private val authViewModel: DradaRiaStartViewModel by viewModels()
    private val sharedViewModel: DradaRiaStartFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity is not a DradaRiaActivity.
        navigator = requireActivity() as DradaRiaActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FastAuthStartBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = authViewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any change to content or buttons re-evaluates every binding expression.
        authViewModel.content.observe(viewLifecycleOwner) { binding?.invalidateAll() }
        authViewModel.buttonsMutable.observe(viewLifecycleOwner) { binding?.invalidateAll() }
        // The event is cast to NavDirections; any other type throws ClassCastException.
        authViewModel.navigationEvent.observe(viewLifecycleOwner) { findNavController().navigate(it as NavDirections) }
        authViewModel.biometricEvents.observe(viewLifecycleOwner, FunctionObserver(11, DradaRiaStartActions(this, 0)))
        authViewModel.pinEvents.observe(viewLifecycleOwner, FunctionObserver(11, DradaRiaStartActions(this, 3)))
        authViewModel.laterEvents.observe(viewLifecycleOwner, FunctionObserver(11, DradaRiaStartActions(this, 2)))

        // Written on every view creation, so the stored value follows the latest navigation
        // argument. apply saves asynchronously.
        val prefs = authViewModel.sharedPreferences.edit()
        prefs.putBoolean("shouldshowfastauthstart", sharedViewModel.shouldShowDradaRiaStart)
        prefs.apply()
    }

}
