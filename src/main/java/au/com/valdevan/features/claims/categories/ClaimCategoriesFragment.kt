/*
 * Shows the claim categories in a collapsing app bar layout and reacts to each value the view
 * model emits through items. onCreateView inflates the binding, applies insets and registers the
 * back handler. onViewCreated wires the listeners, starts loadCategories in the view model's scope
 * and records the screen view. Back, the toolbar's navigation icon and the confirm button all end
 * in the host's cancelReview for CLAIM_CATEGORIES. The binding lives from onCreateView until
 * onDestroyView clears it, so the non-null assertions in onViewCreated depend on that order.
 */
package au.com.valdevan.features.claims.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import app.claim.ClaimScreenHost
import android.view.Gravity
import app.claims.categories.CategoryPopupInfo
import app.claims.categories.ClaimCategoryNavAction
import au.com.valdevan.features.claims.ClaimActivity
import app.ui.binding.AppBarCollapsingBinding
import claimcategories.ClaimCategoriesBaseFragment
import app.claims.categories.ClaimCategoriesViewModel
import app.ui2.launchCatching
import app.navigation2.BaseInsetsActivity
import insets.applyPaddingToBottom

class ClaimCategoriesFragment : ClaimCategoriesBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
     * destroyed view while it sits on the back stack.
     */
    private var binding: AppBarCollapsingBinding? = null
    private val viewModel: ClaimCategoriesViewModel by viewModels()
    private val navController by lazy { findNavController() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            AppBarCollapsingBinding.inflate(
                inflater,
                container,
                false
            ).also { binding = it }

        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            setSwipeModel(viewModel)
            (requireActivity() as BaseInsetsActivity).applyTopInsets(appBar, collapsingToolbar)
            applyPaddingToBottom(
                recyclerView,
                extraPadding = requireContext().resources.getDimensionPixelSize(R.dimen.extend_cover_fab_margin)
            )
        }
        val backPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Registered against viewLifecycleOwner, so the callback is removed with the view; created
        // enabled, it takes every back press while the view exists instead of the default pop.
        backPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (requireActivity() as ClaimScreenHost).cancelReview(AnalyticsScreen.CLAIM_CATEGORIES)
                }
            }
        )

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.setNavigationOnClickListener {
            (requireActivity() as ClaimScreenHost).cancelReview(AnalyticsScreen.CLAIM_CATEGORIES)
        }
        binding!!.includedLayout.confirmButton.setOnClickListener {
            (requireActivity() as ClaimScreenHost).cancelReview(AnalyticsScreen.CLAIM_CATEGORIES)
        }

        viewModel.items.observe(viewLifecycleOwner) {
            // Categories that need extra documents open their own screen; the others show the
            // category menu anchored at the end edge.
            val popupInfo = it as CategoryPopupInfo
            val category = popupInfo.category
            val claimActivity = requireActivity() as ClaimActivity
            val screen = AnalyticsScreen.CLAIM_CATEGORIES
            // Each selection is logged with the category name before the code decides where to go.
            claimActivity.analyticsTracker.trackEvent(
                "claim_category_selected",
                mapOf("categoryName" to category.name),
                context = claimActivity,
                screen = screen
            )
            if (category.isAdditionalDocRequired()) {
                claimActivity.navController.navigate(ClaimCategoryNavAction(category))
            } else {
                claimActivity.showCategoryMenu(category, popupInfo.popupAnchor, Gravity.END, screen)
            }
        }

        // Loads the categories, reporting failures through the error block
        val viewModel = viewModel
        // viewModelScope outlives the view, so the load is cancelled only when the view model is
        // cleared, and each new view, such as after returning from the back stack, launches
        // another load.
        viewModel.viewModelScope.launchCatching(
            block = { viewModel.loadCategories() },
            onError = { viewModel.onLoadError() }
        )
        screenTracker.trackScreen(requireActivity(), AnalyticsScreen.CLAIM_CATEGORIES)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
