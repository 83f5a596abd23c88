/*
 * Member details screen: it tracks a screen view, then renders the account switcher content with
 * the shared view model, this fragment's nav controller and the analytics tracker.
 */
package au.com.valdevan.features.memberdetail.ui.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.benefits.header.AnalyticsTracker
import app.memberdetail.BaseMemberDetailFragment
import app.memberdetail.MemberDetailViewModel
import app.navigation2.PresentationLevel
import app.ui2.AccountSwitcherScreen
import androidx.navigation.fragment.findNavController
import au.com.valdevan.common.AnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MemberDetailFragment : BaseMemberDetailFragment() {
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance and
     * its state.
     */
    private val viewModel by activityViewModels<MemberDetailViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        transition = PresentationLevel.SubLevel

        analytics.trackScreen(requireActivity(), AnalyticsScreen.MEMBER_DETAILS)

        setContent {
            AccountSwitcherScreen.AccountSwitcherContent(viewModel, findNavController(), analytics)
        }
    }
}
