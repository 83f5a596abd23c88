/*
 * Shows the confirmation after a claim is submitted. It copies the submission reference from
 * navigation arguments into a fragment-scoped ClaimsSubmissionViewModel and marks it submitted
 * before binding. Once the view exists, it records an analytics screen view and closes the claim
 * flow each time doneClicks emits.
 */
package au.com.valdevan.features.claims.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import au.com.valdevan.databinding.FragmentClaimSubmissionV2Binding
import au.com.valdevan.features.claims.ClaimsSubmissionViewModel
import au.com.valdevan.util.screenName
import au.com.valdevan.util.trackScreen

class ClaimSubmissionFragmentV2 : BaseClaimSubmissionFragment() {
    /**
     * Lazy, so the activity is looked up on first use, which comes only after the fragment is
     * attached.
     */
    private val claimNavigation by lazy {
        requireActivity() as ClaimNavigationV2
    }
    private val argsViewModel by navArgs<ClaimSubmissionArgs>()
    private val claimsViewModel: ClaimsSubmissionViewModel by viewModels()

    private var binding: FragmentClaimSubmissionV2Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClaimSubmissionV2Binding.inflate(inflater, container, false)
        claimsViewModel.submissionReference = argsViewModel.reference
        claimsViewModel.isClaimSubmitted = true
        binding!!.viewModel = claimsViewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment stays on the back
        // stack, and the binding is rebuilt in the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.trackScreen(requireActivity(), screenName(this, "claim_submitted"))

        claimsViewModel.doneClicks.observe(viewLifecycleOwner, {
            claimNavigation.closeClaimFlow()
        })
    }
}
