/*
 * Shows the policy selection screen as a sub level and passes this fragment's navigateTo as the
 * callback the screen uses to open checkout.
 */
package au.com.valdevan.features.account.memberdetails.card.newOrderCard.policyList

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import base.InternalLevel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import policylist.PolicyListBaseFragment

@AndroidEntryPoint
class PolicyListFragment : PolicyListBaseFragment() {

  @Inject
  lateinit var analytics: AnalyticsTracker

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setInternalLevel(InternalLevel.SubLevel)
    setScreenContent {
      PolicySelectionScreen(navigateToCheckoutPage = ::navigateTo)
    }
  }
}
