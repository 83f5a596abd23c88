package au.com.valdevan.features.authentication.ui.fastauthsetup.landing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.inject.ActivityMembersInjector
import bindings.FastAuthStartBinding
import dagger.hilt.android.AndroidEntryPoint
import fastauthstart.DradaRiaBaseFragment
import dradaria.setup.DradaRiaStartActions
import dradaria.setup.DradaRiaStartViewModel

@AndroidEntryPoint
class DradaRiaStartFragment : DradaRiaBaseFragment() {

    lateinit var listener: ActivityMembersInjector
    private var binding: FastAuthStartBinding? = null

    private val authViewModel: DradaRiaStartViewModel by viewModels()
    private val sharedViewModel: DradaRiaStartActions by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity does not implement
        // ActivityMembersInjector.
        listener = requireActivity() as ActivityMembersInjector
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FastAuthStartBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = authViewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view; the observers use binding?. so a late emission does
        // nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any change to content, buttons or biometric state re-evaluates every binding expression.
        authViewModel.content.observe(viewLifecycleOwner) { binding?.invalidateAll() }
        authViewModel.buttonsMutable.observe(viewLifecycleOwner) { binding?.invalidateAll() }
        authViewModel.navigationEvent.observe(viewLifecycleOwner) { findNavController().navigate(it) }
        authViewModel.biometricEvent.observe(viewLifecycleOwner) { binding?.invalidateAll() }

        // Rewritten from the nav argument each time the view is created; apply() is asynchronous.
        val prefs = authViewModel.prefs.edit()
        prefs.putBoolean("shouldshowfastauthstart", sharedViewModel.shouldShowDradaRiaStart)
        prefs.apply()
    }

}
