/*
 * Shows a screen built from the SectionContentData passed in the navigation arguments.
 * onViewCreated turns its sections into a flat SectionContentItem list and puts it, with the
 * title, into SectionContentViewModel, which the binding reads through the toolbar state and the
 * SectionContentBinder feed. The binder's callbacks send CTA taps, card taps and link taps to
 * navigation or to an ACTION_VIEW intent. The binding exists only between onCreateView and
 * onDestroyView, and every !! access assumes a call inside that window.
 */
package au.com.valdevan.features.genericSectionContent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.GenericSection
import au.com.valdevan.domain.model.SectionContentData
import au.com.valdevan.domain.model.contentSection.SectionContentItem
import app.ui.binding.ToolbarListBinding
import insets.applyPaddingToBottom
import insets.applyPaddingToTop
import app.sectioncontent.SectionContentBaseFragment
import app.sectioncontent.SectionContentBinder
import app.sectioncontent.SectionContentFragmentArgs
import app.sectioncontent.SectionContentViewModel

class SectionContentFragment : SectionContentBaseFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not hold the view hierarchy after the view is
     * gone.
     */
    private var binding: ToolbarListBinding? = null
    private val argsLazy: NavArgsLazy<SectionContentFragmentArgs> = navArgs<SectionContentFragmentArgs>()

    private val viewModel: SectionContentViewModel by viewModels()
    /**
     * The three callbacks are, in order: the CTA tap, a card tap that navigates with the card's
     * analytics page name, id and screen title, and a link tap. The binder is created once per
     * fragment, so the same instance is bound again each time the view is recreated.
     */
    private val sectionAdapter = SectionContentBinder(
        { onCtaClick() },
        { card ->
            visit(
                SectionContentFragmentDirections.actionSectionContentFragmentDest2ToRecommendedSectionFragmentDest2(
                    card.analyticsPageName,
                    card.cardId,
                    card.screenTitle
                )
            )
        },
        { url -> openLink(url) }
    )

    private fun onCtaClick() {
        // Only these two data kinds have a CTA destination, and both pass the whole data object
        // under SECTION_CONTENT. Any other kind makes the CTA do nothing.
        when (val data = argsLazy.value.sectionContentData) {
            is SectionContentData.JoinOrUpgradeCoverFragments -> visit(R.id.actionSectionContentFragmentDest2ToRecommendedSectionPreviewFragment, bundleOf(Pair(SECTION_CONTENT, data)))
            is SectionContentData.WhyJoinNib -> visit(R.id.actionSectionContentFragmentDest2ToWhyJoinFragment, bundleOf(Pair(SECTION_CONTENT, data)))
            else -> Unit
        }
    }

    private fun visit(directions: NavDirections) = findNavController().navigate(directions)

    private fun visit(destinationId: Int, args: Bundle) = findNavController().navigate(destinationId, args)

    /** Opens the link in the browser. */
    private fun openLink(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.toolbar_list, parent, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setToolbarState(viewModel)
        binding!!.setFeed(sectionAdapter)

        applyPaddingToTop(binding!!.appBar)
        applyPaddingToBottom(binding!!.recyclerView)
        // With no item animator, list changes appear at once without add or move animations.
        binding!!.recyclerView.itemAnimator = null
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding!!.recyclerView.setHasFixedSize(true)

        val sectionData = argsLazy.value.sectionContentData
        // The title is stored in sectionItems and the built item list in navigationEvents. These
        // are the view model values the layout reads through setToolbarState.
        viewModel.sectionItems.value = sectionData.title
        viewModel.navigationEvents.value = mutableListOf<SectionContentItem>().apply {
            sectionData.sections.forEachIndexed { index, section ->
                when (section) {
                    is GenericSection.ListSection -> {
                        // A leading Space is added only when the first section is a list section.
                        // For example, sections [List, List, Card] give Space, items(List0, true),
                        // items(List1, false), items(Card, false), because the flag is true only
                        // when the next section is also a list section.
                        if (index == 0) {
                            add(SectionContentItem.Space())
                        }
                        addAll(
                            SectionContentViewModel.buildSectionItems(
                                section,
                                sectionData.sections.getOrNull(index + 1) is GenericSection.ListSection
                            )
                        )
                    }
                    is GenericSection.CardSection -> addAll(SectionContentViewModel.buildSectionItems(section, false))
                    else -> Unit
                }
            }
        }

        val analyticsPageName = argsLazy.value.sectionContentData.analyticsPageName
        // The page name is matched against each AnalyticsScreen key without regard to case. When
        // nothing matches, GENERIC_SECTION_CONTENT is tracked.
        val screen = AnalyticsScreen.values().firstOrNull { it.key.equals(analyticsPageName, true) }
            ?: AnalyticsScreen.GENERIC_SECTION_CONTENT
        screenTracker.trackScreen(
            requireActivity(),
            screen,
            mapOf("tealium_event_type" to "view")
        )
    }
}
