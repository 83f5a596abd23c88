/*
 * Routes one click on the member card screen to one of four actions. The action is fixed by the
 * event code given at construction. Each branch reads state through the fragment's
 * memberViewModel, then emits a card event, calls the account navigation handler, or uses the
 * fragment's nav controller.
 */
package app.card

import android.view.View
import app.auth.flow.FeatureFlag
import app.support.findNavController
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.priterix.landing.ui.MemberNibCardFragment

// event picks the action: 0 navigates back, 1 handles NFC, 2 orders a card, any other value opens the learn-more link
class MemberNibCardClickListener(
    private val fragment: MemberNibCardFragment,
    private val event: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (event) {

            1 -> {

                val viewModel = fragment.memberViewModel
                val helper = viewModel.nfcHelper

                // NFC being enabled is checked before NFC being supported. When the device reports
                // neither, this branch emits no event at all.
                if (helper.isNfcEnabled()) {

                    viewModel.navigationEvents.i(CardEventType.Secondary)

                } else if (helper.isNfcSupported()) {

                    viewModel.navigationEvents.i(CardEventType.Primary)
                }
            }

            2 -> {

                // The ENABLE_NEW_ORDER_CARD toggle decides the route: the account navigation
                // handler when it is on, otherwise the fragment's navigation graph action to the
                // order card fragment.
                if (fragment.memberViewModel.featureToggles.isEnabled(FeatureFlag.ENABLE_NEW_ORDER_CARD)) {

                    fragment.accountNavigationHandler.openOrderCard(AnalyticsScreen.MEMBER_NIB_CARD)

                } else {
                    fragment.findNavController().l(R.id.action_memberNibCardFragment_to_orderCardFragment, null, null)
                }
            }

            0 -> {
                fragment.findNavController().navigateUp()
            }

            else -> {

                // Capabilities, priteRix or the link may be null. Then the click does nothing.
                val link = fragment.memberViewModel.capabilityProvider.getCapabilities()?.priteRix?.learnMoreLink

                link?.let { url ->

                    fragment.memberViewModel.navigationEvents.i(
                        NavigateToLearnMoreLink(url)
                    )
                }
            }
        }
    }
}
