/*
 * Shows the member detail screen: marks the screen as a sub level, records a screen view, then
 * hands the screen content the activity-scoped view model and callbacks that open the drawer, go
 * to the profile or open the member card.
 */
package au.com.valdevan.features.account.memberdetails

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import au.com.valdevan.common.AnalyticsScreen
import base.InternalLevel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import members.MemberDetailBaseFragment
import members.MemberDetailViewModel

@AndroidEntryPoint
class MemberDetailFragment : MemberDetailBaseFragment() {

  @Inject
  lateinit var analytics: AnalyticsTracker

  /**
   * Scoped to the activity, so other fragments of the same activity that use activityViewModels
   * get this same instance.
   */
  private val viewModel: MemberDetailViewModel by activityViewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setInternalLevel(InternalLevel.SubLevel)
    analytics.trackScreen(requireActivity(), AnalyticsScreen.MEMBER_DETAILS)

    setScreenContent {
      MemberDetailScreen(
        viewModel = viewModel,
        onDrawerOpen = { openDrawer() },
        onProfileClick = { navigateTo(AccountsNavigationGraphDirections.actionViewProfile()) },
        onViewNibCardClick = {
          navigateTo(MemberDetailFragmentDirections.actionViewMemberNibCard(null))
        }
      )
    }
  }
}
