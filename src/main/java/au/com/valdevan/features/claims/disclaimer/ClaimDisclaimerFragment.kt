/*
 * Shows the claims disclaimer, with markdown text from the view model. A loading dialog is shown
 * or hidden by a boolean LiveData, and a toolbar button navigates to the claims landing screen.
 * The dialog is created in onViewCreated and released in onDestroyView, so it lasts only as long
 * as the view.
 */
package au.com.valdevan.features.claims.disclaimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.ui2.setMarkdownText
import au.com.valdevan.R
import bindings.FragmentClaimDisclaimerBinding
import claimdisclaimer.ClaimDisclaimerFragmentArgs
import au.com.valdevan.features.claims.disclaimer.ClaimDisclaimerViewModel
import claimdisclaimer.Hilt_ClaimDisclaimerFragment
import dagger.hilt.android.AndroidEntryPoint
import dialogs.createLoadingDialog
import loading.LoadingDialog

@AndroidEntryPoint
class ClaimDisclaimerFragment : Hilt_ClaimDisclaimerFragment() {
    private val viewModel by viewModels<ClaimDisclaimerViewModel>()
    var binding: FragmentClaimDisclaimerBinding? = null
    private var loadingDialog: LoadingDialog? = null

    private val navArgs by navArgs<ClaimDisclaimerFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<FragmentClaimDisclaimerBinding>(inflater, R.layout.fragment_claim_disclaimer, container, false)

        // When isMakingClaim is true, no icon is set here, so the toolbar keeps whatever icon its
        // layout defines.
        if (!navArgs.isMakingClaim) {
            binding!!.toolbar.setNavigationIcon(R.drawable.ic_claim_disclaimer_back)
        }

        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        loadingDialog = createLoadingDialog(requireContext())

        // A true value shows the dialog and false dismisses it; both calls are skipped if the
        // dialog has not been created.
        viewModel.isPostBusySupport.observe(viewLifecycleOwner) { isPbsSupport ->
            if (isPbsSupport) loadingDialog?.show() else loadingDialog?.dismiss()
        }
        // The disclaimer text is markdown, rendered into its text view.
        viewModel.disclaimerText.observe(viewLifecycleOwner) { binding!!.disclaimerText.setMarkdownText(it, false) }
        // The nav controller is looked up from the clicked view rather than from the fragment.
        binding!!.toolbar.setNavigationOnClickListener {
            val action =
                ClaimDisclaimerFragmentDirections
                    .actionClaimsDisclaimerToClaimsLandingFragment()
            Navigation.findNavController(it).navigate(action)
        }
    }

    override fun onDestroyView() {
        // Dismissing before the view goes keeps the dialog from staying on screen. Nulling it lets
        // the next onViewCreated create a fresh one.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
