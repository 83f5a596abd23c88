/*
 * Shows one claim's details on a data-bound screen. The view is inflated from
 * fragment_claim_details and bound to the ClaimViewModel instance. It also gets two item-to-layout
 * tables: one for the detail rows and one for alert rows. onCreateView builds the binding and sets
 * up the app bar; onViewCreated then wires the LiveData observers and click listeners, so it
 * relies on binding already being set. The navigation arguments only decide whether the toolbar
 * shows a close icon.
 */
package au.com.valdevan.features.claims.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.alert.Alert
import app.ui.binding.CollapsingListBinding as FragmentClaimDetailsBinding
import app.claims.detail.ClaimDetailClickListener
import app.claims.detail.ClaimDetailsFragmentArgs
import app.claims.detail.ClaimViewModel as ClaimDetailsViewModel
import app.claims.detail.ClaimDetailDividerItem as ClaimTypeModel
import app.claims.detail.ClaimDetailHeaderItem as HeaderModel
import claimdetails.Hilt_ClaimDetailsFragment
import app.claims.detail.ClaimDetailSpacerItem as LineItemsSummary
import app.claims.detail.ClaimDetailBoldTextItem as MedicareEntry
import app.claims.detail.ClaimDetailRegularTextItem as RetrospectiveModel
import app.claims.detail.ClaimDetailSummaryItem as StatusSummary
import app.claims.detail.ClaimDetailLargeBoldTextItem as TimelineEntry
import dagger.hilt.android.AndroidEntryPoint
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import extensions.applyBottomPaddingWithKeyboardAwareness
import extensions.setUpAppBar

@AndroidEntryPoint
class ClaimDetailsFragment : Hilt_ClaimDetailsFragment() {

    var binding: FragmentClaimDetailsBinding? = null

    val viewModel by viewModels<ClaimDetailsViewModel>()

    /**
     * Alert rows bind into variable id 4 of claim_detail_alert_item, and this table reaches the
     * layout as its secondary item options.
     */
    private val cdMessageSnackbar =
        OnItemBindClass<Any>().apply {
            map(Alert::class.java, 4, R.layout.claim_detail_alert_item)
        }
    /**
     * Maps each detail row class to a binding variable id and a layout. The three text row classes
     * share id 34, while the divider and spacer use 0, which in this adapter library means no
     * variable is bound for that item.
     */
    private val variables =
        OnItemBindClass<Any>().apply {
            map(HeaderModel::class.java, 32, R.layout.claim_detail_header_item)
            map(ClaimTypeModel::class.java, 0, R.layout.claim_detail_divider_item)
            map(StatusSummary::class.java, 58, R.layout.claim_detail_summary_item)
            map(TimelineEntry::class.java, 34, R.layout.claim_detail_large_bold_text_item)
            map(MedicareEntry::class.java, 34, R.layout.claim_detail_bold_text_item)
            map(RetrospectiveModel::class.java, 34, R.layout.claim_detail_regular_text_item)
            map(LineItemsSummary::class.java, 0, R.layout.claim_detail_spacer_item)
        }

    val navArgs by navArgs<ClaimDetailsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<FragmentClaimDetailsBinding>(inflater, R.layout.fragment_claim_details, container, false)
        // With the view's lifecycle as owner, LiveData expressions in the layout update while the
        // view exists and stop once it is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setUiState(viewModel)
        binding!!.setItemOptions(variables)
        binding!!.setSecondaryItemOptions(cdMessageSnackbar)
        // The second argument is false on tablets, and only on tablets does the scroll view get
        // keyboard-aware bottom padding.
        setUpAppBar(binding!!.appBar, !isTablet(), contentView = binding!!.collapsingToolbar)
        if (isTablet()) {
            applyBottomPaddingWithKeyboardAwareness(binding!!.scrollView)
        }
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        screenTracker.trackScreen(requireActivity(), AnalyticsScreen.CLAIM_DETAIL)
        // Every emission scrolls back to the top; the safe calls make this do nothing if the
        // binding is already gone.
        viewModel.claimUrlState.observe(viewLifecycleOwner) {
            binding?.scrollView?.scrollTo(0, 0)
        }

        val args = navArgs

        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding!!.helpLayout.helpButton.setOnClickListener {
            viewModel.onHelpClicked()
        }
        // The error box's button reloads the claim (ClaimDetailClickListener kind 1; a guess: the
        // screen's only reload control).
        binding!!.section.confirmButton.setOnClickListener(ClaimDetailClickListener(this, 1))

        // A modal opening only swaps the icon; tapping it still goes through the back-press
        // dispatcher set above.
        if (args.isModal) {
            binding!!.toolbar.setNavigationIcon(R.drawable.ic_claim_details_close)
        }
    }
}
