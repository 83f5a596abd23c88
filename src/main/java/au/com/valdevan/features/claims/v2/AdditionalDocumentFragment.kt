/*
 * Shows a screen for a claim category that needs another document, reading the category item from
 * navigation arguments and binding it into the layout. Taps on upload, save/submit and the
 * toolbar's contact menu item go to the host activity as ClaimNavigationV2, while the back arrow
 * only pops the navigation stack.
 */
package au.com.valdevan.features.claims.v2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import au.com.valdevan.databinding.AdditionalDocumentFragmentBinding

class AdditionalDocumentFragment : BaseClaimFragment() {

    private lateinit var claimNavigation: ClaimNavigationV2

    private val viewModel by navArgs<AdditionalDocumentArgs>()

    private lateinit var binding: AdditionalDocumentFragmentBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity does not implement ClaimNavigationV2. It runs
        // before any view exists, so the listeners set in onViewCreated can use claimNavigation.
        claimNavigation = requireActivity() as ClaimNavigationV2
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = AdditionalDocumentFragmentBinding.inflate(inflater, container, false)
            .apply {
                // Ties bound data to the view's lifecycle, so the layout stops updating once the
                // view is destroyed, even if the fragment lives on.
                lifecycleOwner = viewLifecycleOwner
            }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.categoryItem = viewModel.categoryItem
        binding.uploadButton.setOnClickListener {
            claimNavigation.navigateToDocumentUpload(viewModel.categoryItem, it, 1)
        }
        binding.saveSubmitButton.setOnClickListener {
            claimNavigation.handleAlertAction(viewModel.categoryItem.alertAction)
        }
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Returning true marks the contact item as handled, and any other item returns false to
        // fall back to default menu handling.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.contactUs -> {
                    claimNavigation.navigateToContactUs("claims_additional_document_required")
                    true
                }
                else -> false
            }
        }
    }
}
