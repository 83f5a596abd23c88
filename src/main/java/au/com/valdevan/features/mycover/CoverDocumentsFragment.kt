/*
 * Shows the cover documents list under a toolbar, bound to the activity-scoped
 * StateHolderViewModel. A tapped row that is a DocumentItem may log a click event and is then
 * routed through MainActivity's deep link router. The host activity must be MainActivity;
 * otherwise the casts here throw ClassCastException.
 */
package au.com.valdevan.features.mycover

import au.com.valdevan.features.main.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.valdevan.common.AnalyticsScreen
import app.coverlist.CoverDocumentsFragmentBase
import app.coverlist.DocumentItem
import app.coverlist.CoverDocumentRow
import app.coverlist.StateHolderViewModel
import app.coverlist.SupportDocumentBinder
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ScreenToolbarBinding
import app.benefits.header.AnalyticsTracker

@AndroidEntryPoint
class CoverDocumentsFragment : CoverDocumentsFragmentBase() {

    private var _binding: ScreenToolbarBinding? = null
    private val binding get() = _binding!!
    /**
     * Lazy, so the first access must happen while the fragment is attached to a MainActivity.
     */
    private val analyticsTracker: AnalyticsTracker by lazy { (requireActivity() as MainActivity).analyticsTracker }
    /**
     * Scoped to the activity, so this fragment shares the same view state instance with other
     * fragments of that activity.
     */
    private val viewModel by activityViewModels<StateHolderViewModel>()
    
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = ScreenToolbarBinding.inflate(inflater, container, false)

        // Tracked every time the view is created, including when it comes back from the back
        // stack.
        analyticsTracker.trackScreen(requireActivity(), AnalyticsScreen.COVER_DOCUMENTS)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewState(viewModel)
        // Clicked rows from the binder go to navigate below.
        binding.setScreenData(SupportDocumentBinder {
            navigate(it)
        })
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** A document row opens its action through the activity's action router (as the DocumentClicked event does). */
    private fun navigate(item: CoverDocumentRow) {
        // Rows that are not DocumentItem are ignored.
        if (item is DocumentItem) {
            val action = item.action
            // Actions that carry their own analytics value skip this click event.
            if (action.analytics == null) {
                analyticsTracker.trackEvent("cover_document_clicked", mapOf("article_title" to action.displayName, "link_url" to action.rawValue),
                    context = requireActivity(), screen = AnalyticsScreen.COVER_DOCUMENTS)
            }
            (requireActivity() as MainActivity).deepLinkRouter.handleAction(action, AnalyticsScreen.COVER_DOCUMENTS)
        }
    }
}
