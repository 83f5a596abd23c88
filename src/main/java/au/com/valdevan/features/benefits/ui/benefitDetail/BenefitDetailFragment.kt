/*
 * Shows one benefit's details in a scrolling list. onCreateView inflates the toolbar layout and
 * adds top padding to the app bar and bottom padding to the list; onViewCreated wires the
 * adapter's click callbacks, observes the view model's sections and store, and starts loading
 * sections for the benefitData navigation argument. Section lists go into the adapter; menu
 * actions go to the host activity, while inclusions are shown here in a dialog.
 */
package au.com.valdevan.features.benefits.ui.benefitDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.benefits.ui.BenefitDetailAdapter
import app.benefits.ui.BenefitDetailFragmentArgs
import app.benefits.ui.BenefitDetailFragmentBase
import app.benefits.ui.BenefitsViewModel
import app.di.ContactUsDialogNavAction
import app.di.SectionContentNavAction
import app.gst.ObserverWrapper
import app.navigation4.BaseNavigationActivity
import app.ui.binding.ScrollableToolbarBinding
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.SectionContentData
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

class BenefitDetailFragment : BenefitDetailFragmentBase() {
    private val navArgs: BenefitDetailFragmentArgs by navArgs()
    /**
     * Non-null only between onCreateView and onDestroyView; every !! on it depends on that window.
     */
    var binding: ScrollableToolbarBinding? = null
    private val viewModel: BenefitsViewModel by viewModels()
    private val limitResetDateFormatter by lazy { DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG) }
    val remainingFormatter by lazy { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM) }
    val benefitDateFormatter by lazy { DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<ScrollableToolbarBinding>(
            layoutInflater,
            R.layout.scrollable_toolbar,
            container,
            false,
        ).apply {
            updatePaddingToTop(appBarLayout, anchorView = collapsingToolbar)
            updatePaddingToBottom(
                recyclerView,
                additionalPadding = this@BenefitDetailFragment.resources.getDimensionPixelSize(R.dimen.default_padding_20),
            )
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // stays alive.
        binding = null
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigator.trackScreen(requireActivity(), AnalyticsScreen.EXTRA_DETAIL)

        binding!!.run {
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = BenefitDetailAdapter(
                    showResetDate = viewModel.capabilityProvider.getCapabilities()?.benefits?.remaining?.showLimitResetDate
                        ?: false,
                    onCallUsClick = { executeBenefitClick() },
                    actionString = { rawNumber -> rawNumber?.let { callPhoneNumber(it) } },
                    onInclusionClick = { action -> handleAction(action) },
                    onSupportDocumentClick = { path -> openBenefitSupportDocument(path) },
                )

                // With no item animator, lists from submitList replace the rows without change
                // animations.
                itemAnimator = null
            }

            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

            // Bound to viewLifecycleOwner, so both observers are removed when the view is
            // destroyed and never touch a stale binding.
            viewModel.sections.observe(
                viewLifecycleOwner,
                ObserverWrapper(3) { sections ->
                    (recyclerView.adapter as BenefitDetailAdapter).submitList(sections as List<Any>)
                },
            )

            viewModel.store.observe(
                viewLifecycleOwner,
                ObserverWrapper(4) { action -> handleAction(action as Action) },
            )
        }

        val benefitItem = navArgs.benefitData
        // The load runs in the view model's scope, so it outlives the view and is cancelled only
        // when the view model is cleared; each new view starts another load.
        viewModel.viewModelScope.launch {
            viewModel.loadSections(benefitItem)
        }
    }

    /**
     * Alias for screenTracker, used below for screen and event tracking.
     */
    val navigator get() = screenTracker

    /** Opens the call us dialog. */
    private fun executeBenefitClick() {
        (requireActivity() as BenefitDetailActivity).navController.navigate(ContactUsDialogNavAction(AnalyticsScreen.EXTRA_DETAIL, false))
    }

    /**
     * This and the Action overload both need the host activity to be a BaseNavigationActivity, or
     * the cast throws.
     */
    private fun callPhoneNumber(number: String) {
        (requireActivity() as BaseNavigationActivity).startCallAction(number, AnalyticsScreen.EXTRA_DETAIL)
    }

    /** Shows an inclusion: its title first, then its body. */
    private fun handleAction(inclusion: Pair<String, String>) {
        loadingController.showDialog(inclusion.first, inclusion.second)
    }

    private fun handleAction(action: Action) {
        (requireActivity() as BaseNavigationActivity).handleMenuAction(action, AnalyticsScreen.EXTRA_DETAIL)
    }

    private fun openBenefitSupportDocument(data: SectionContentData) {
        // Records a link click with fixed tealium event keys before navigating to the document's
        // section content.
        navigator.trackEvent("hmp_click", mapOf("tealium_event" to "link_click", "tealium_event_type" to "event"), "link_click", requireActivity(), AnalyticsScreen.EXTRA_USAGE_SCREEN)
        (requireActivity() as BenefitDetailActivity).navController.navigate(SectionContentNavAction(data))
    }
}
