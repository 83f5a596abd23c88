/*
 * Shows the list of claim categories. It binds ClaimCategoryViewModel into the inflated layout and
 * fetches the categories each time the view is created. The toolbar's back action depends on the
 * showBackNavigation navigation argument. A category click is logged and then handed to the host
 * activity's ClaimNavigationV2, which performs the navigation.
 */
package au.com.valdevan.features.claims.v2.categories

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import au.com.valdevan.common.getStringResource
import au.com.valdevan.databinding.FragmentClaimCategoryBinding
import au.com.valdevan.features.claims.v2.ClaimNavigationV2

class ClaimCategoriesFragment : ClaimCategoriesBaseFragment() {

    private val viewModel by viewModels<ClaimCategoryViewModel>()

    private lateinit var binding: FragmentClaimCategoryBinding
    private lateinit var claimNavigation: ClaimNavigationV2

    private val sharedViewModel by navArgs<ClaimCategoriesArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_claim_category,
            container,
            false
        )
        // Ties LiveData in the layout to the view lifecycle, so bindings update while the view
        // exists and stop after it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ClaimNavigationV2; any other activity makes this cast
        // throw.
        claimNavigation = activity as ClaimNavigationV2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding.toolbar

        // With the flag set, the arrow pops this screen and the title reads as adding a claim.
        // Otherwise the navigation click leaves the claim flow, and no icon is set here.
        if (sharedViewModel.showBackNavigation) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_tint)
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

            toolbar.title = getStringResource(R.string.claim_add)
        } else {
            toolbar.setNavigationOnClickListener { claimNavigation.exitClaim() }
        }

        // Retry repeats the same fetch done at the end of onViewCreated.
        binding.errorLayout.retryButton.setOnClickListener {
            this@ClaimCategoriesFragment.viewModel.fetchClaimCategories()
        }

        viewModel.clickEvent.observe(viewLifecycleOwner, {
            val category = it.category
            analyticsTracker.trackEvent(
                "claim_category_selected",
                mapOf("categoryName" to category.name),
                activity = activity
            )
            // Receives the clicked category, its anchor and Gravity.END; the analytics event is
            // logged before this call.
            claimNavigation.navigateToCategory(category, it.anchor, Gravity.END)
        })

        // Runs on every view creation, so returning to this screen reloads the categories.
        viewModel.fetchClaimCategories()

        analyticsTracker.trackScreen(
            requireContext(),
            "claim_categories"
        )
    }
}
