/*
 * Turns feed taps into navigation and analytics: one handler class covers cards, benefits, recent
 * claims, alerts and popup menu items, and the `kind` fixed at construction picks the branch. Each
 * branch casts its two untyped arguments to the types that branch expects, logs an analytics event
 * where it has one, and opens the next screen. Card and alert taps go through the fragment's
 * activity-result launchers, so their results come back to the fragment. Recent-claim taps call
 * `startActivity` and expect no result.
 */
package app.feed.ui

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.benefits.header.EndAnchoredPopup
import app.benefits.header.PopupMenuItem
import app.support.putParcelableExtra
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.feed.BaseCard
import au.com.valdevan.domain.model.feed.CardIllustration
import au.com.valdevan.domain.model.feed.CardImageBottom
import au.com.valdevan.domain.model.feed.CardImageGradient
import au.com.valdevan.domain.model.feed.CardImageTop
import au.com.valdevan.domain.model.feed.CardText
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import au.com.valdevan.features.claims.RecentClaimActivity
import au.com.valdevan.features.feed.AllAlertsActivity
import au.com.valdevan.features.feed.FeedModalCardActivity
import au.com.valdevan.features.main.MainActivity
import kotlinx.coroutines.launch
import androidx.core.app.ActivityOptionsCompat

class FeedClickHandler(
    val fragment: BaseFeedFragment,
    val kind: Int, // 0 = onCardClicked, 1 = onBenefitClicked, 2 = onRecentClaimClicked, 3 = onAlertClicked, other = popup menu item clicked
) : Function2<Any, Any, Unit> {

    /**
     * Passing arguments of the wrong type for this `kind` throws ClassCastException at the first
     * cast, before any tracking or navigation happens.
     */
    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> { // onCardClicked
                val card = p1 as BaseCard
                val view = p2 as View
                // Each card subtype goes to the same modal activity, and only the extra key
                // differs, so that activity can tell which subtype it got. For example, a CardText
                // arrives under "card_text". Any other BaseCard subtype throws before any state is
                // touched.
                val intent = when (card) {
                    is CardImageTop -> Intent(fragment.requireContext(), FeedModalCardActivity::class.java).also {
                        it.putParcelableExtra("card_image_top", card)
                    }
                    is CardImageBottom -> Intent(fragment.requireContext(), FeedModalCardActivity::class.java).also {
                        it.putParcelableExtra("card_image_bottom", card)
                    }
                    is CardText -> Intent(fragment.requireContext(), FeedModalCardActivity::class.java).also {
                        it.putParcelableExtra("card_text", card)
                    }
                    is CardIllustration -> Intent(fragment.requireContext(), FeedModalCardActivity::class.java).also {
                        it.putParcelableExtra("card_illustration", card)
                    }
                    is CardImageGradient -> Intent(fragment.requireContext(), FeedModalCardActivity::class.java).also {
                        it.putParcelableExtra("card_image_gradient", card)
                    }
                    else -> throw NoWhenBranchMatchedException("No card found")
                }
                // The tapped view becomes the shared element, matched by this transition name, so
                // the modal screen animates out of the card.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    fragment.requireActivity(),
                    view,
                    fragment.resources.getString(R.string.main_transition_name_ur_card),
                )
                // The card and its view are stored before launching, so they are already in place
                // when the modal screen returns a result.
                fragment.viewModel.pendingCard = card
                fragment.mainActivity.sharedElements.add(view)
                // The launch runs in the view lifecycle's scope, so it is cancelled and never runs
                // if the fragment's view is destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.resultLauncher.launch(intent, options)
                }
            }
            1 -> { // onBenefitClicked
                val benefitItem = p1 as BenefitItem
                val view2 = p2 as View
                // The benefit's name is the only parameter sent. Opening the detail screen is then
                // left entirely to MainActivity.
                fragment.screenTracker.trackEvent(
                    eventLabel = "extras_benefit_clicked",
                    params = mapOf(
                        "benefitName" to benefitItem.name,
                    ),
                    context = fragment.requireActivity(),
                    screen = fragment.getAnalyticsScreen(),
                )
                (fragment.mainActivityLazy.value as MainActivity).openBenefitDetail(benefitItem, view2)
            }
            2 -> { // onRecentClaimClicked
                val action = p1 as Action
                val view3 = p2 as View
                // Tracking is skipped when the action has no analytics. Parameter values are
                // stringified, so a numeric 3 is sent as "3", and null parameters stay null.
                action.analytics?.let { analyticsActionV2 ->
                    fragment.screenTracker.trackEvent(
                        eventLabel = analyticsActionV2.label,
                        params = analyticsActionV2.parameters?.mapValues { it.value.toString() },
                        context = fragment.requireActivity(),
                        screen = fragment.getAnalyticsScreen(),
                    )
                }
                val main = fragment.mainActivityLazy.value as MainActivity
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    main,
                    view3,
                    main.resources.getString(R.string.home_transition_name_recent_claim),
                )
                // Registering the view with MainActivity's shared elements lets the transition
                // return to it when the claim screen closes.
                main.sharedElements.add(view3)
                val intent = Intent(main, RecentClaimActivity::class.java)
                intent.putExtra("recent_claim_data", action)
                // Plain startActivity is used, so no result from the claim screen comes back
                // through this handler.
                main.startActivity(intent, options.toBundle())
            }
            3 -> { // onAlertClicked
                val item = p1 as AlertItem
                val view4 = p2 as View
                // The same "view_all_alerts" label is sent for every alert tap, and only
                // `contentSection` tells the taps apart.
                fragment.screenTracker.trackEvent(
                    eventLabel = "view_all_alerts",
                    params = mapOf(
                        "tealium_event" to "link_click",
                        "tealium_event_type" to "activity",
                        "content_section" to item.contentSection,
                    ),
                    context = fragment.requireActivity(),
                    screen = fragment.getAnalyticsScreen(),
                )
                val allAlertsOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    fragment.requireActivity(),
                    view4,
                    fragment.resources.getString(R.string.account_hub_transition_name_alerts),
                )
                val allAlertsIntent = Intent(fragment.requireActivity(), AllAlertsActivity::class.java)
                // The alerts are copied into a new ArrayList because the extra API accepts only an
                // ArrayList.
                allAlertsIntent.putParcelableArrayListExtra("_ALERTS_LIST", ArrayList(item.alertComponent.alerts))
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.pickLauncher.launch(allAlertsIntent, allAlertsOptions)
                }
            }
            else -> { // popup menu item clicked
                val v = p1 as EndAnchoredPopup
                val item = p2 as PopupMenuItem
                // The popup is dismissed before the action is handled, so it does not stay on
                // screen during navigation.
                v.dismiss()
                // A menu item with a null `item` throws NullPointerException here, before
                // `openAction` runs. Otherwise the view model handles the action before the
                // fragment navigates with it.
                fragment.viewModel.handleAction(item.item!!)
                fragment.openAction(item.item)
            }
        }
    }
}
