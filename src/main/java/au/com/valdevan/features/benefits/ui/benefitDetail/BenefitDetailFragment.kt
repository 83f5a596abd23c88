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
import app.gst.ObserverWrapper
import app.ui.binding.ScrollableToolbarBinding
import au.com.valdevan.common.AnalyticsScreen
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

class BenefitDetailFragment : BenefitDetailFragmentBase() {
    private val navArgs: BenefitDetailFragmentArgs by navArgs()
    var binding: ScrollableToolbarBinding? = null
    private val viewModel: BenefitsViewModel by viewModels()
    /**
     * The three formatters use the device's locale for long, medium and short date styles.
     */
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
            updatePaddingToTop(appbar, anchorView = collapsingToolbar)
            updatePaddingToBottom(
                recyclerView,
                additionalPadding = this@BenefitDetailFragment.resources.getDimensionPixelSize(R.dimen.default_padding_20),
            )
        }

        // Non-null here because it was just assigned above.
        return binding!!.root
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here so the old view isn't kept
     * alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigator.trackScreen(requireActivity(), AnalyticsScreen.EXTRA_DETAIL)

        // binding is only non-null between onCreateView and onDestroyView.
        binding!!.run {
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                // Defaults to false when any level of the capability chain is missing.
                adapter = BenefitDetailAdapter(
                    shouldLimitResetDisplay = viewModel.capabilityProvider.get()?.benefits?.remaining?.showLimitResetDate
                        ?: false,
                    onBenefitClicked = { executeBenefitClick() },
                    onCallClicked = { rawNumber -> rawNumber?.let { callPhoneNumber(it) } },
                    onActionButtonClicked = { action -> handleAction(action) },
                    onSupportDocumentClicked = { path -> openBenefitSupportDocument(path) },
                )

                // No item animations run when lists are resubmitted.
                itemAnimator = null
            }

            toolbar.setNavigationOnClickListener { navigator.popBackStack() }

            // Shows the first non-empty list in the map's iteration order. If every list is empty
            // or null, the adapter keeps its previous list.
            viewModel.sections.observe(
                viewLifecycleOwner,
                ObserverWrapper { sections ->
                    sections?.values?.find { !it.isNullOrEmpty() }?.let {
                        (recyclerView.adapter as BenefitDetailAdapter).submitList(it)
                    }
                },
            )

            // associateBy keeps the last policy for a duplicate id.
            viewModel.store.observe(
                viewLifecycleOwner,
                ObserverWrapper { maplessPolicies ->
                    (recyclerView.adapter as? BenefitDetailAdapter)?.policyLookup = maplessPolicies.associateBy { it.id }
                },
            )
        }

        val benefitItem = navArgs.benefitData
        // Runs in viewModelScope, so the load isn't cancelled with the view. It starts again each
        // time the view is recreated.
        viewModel.viewModelScope.launch {
            viewModel.loadSections(benefitItem)
        }
    }
}
