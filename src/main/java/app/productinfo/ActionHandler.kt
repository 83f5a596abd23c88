/*
 * A single function object that runs one of five actions, chosen by the id given at construction
 * and applied to two untyped arguments plus the object in data. Ids 0 to 3 react to a fragment
 * result, check coroutine context elements, show a claim item popup menu, and mark visible alert
 * items. Any other id handles a benefit click. Each branch casts its arguments and data to the
 * types it needs. So the caller must pair the id with matching objects, or the cast throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productinfo

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.SupportMenuInflater
import app.benefits.header.AnalyticsTracker
import app.benefits.viewholder.ExtrasFragment
import androidx.appcompat.widget.PopupMenu
import app.ui4.ClaimSummaryListener
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import au.com.valdevan.features.claims.summary.ClaimSummaryFragment
import au.com.valdevan.features.feed.AllAlertsActivity
import au.com.valdevan.features.feed.AllAlertsViewModel.AllAlertsItems.AlertItem
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.mycover.productinfo.ProductInfoFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class ActionHandler(private val id: Int, private val data: Any?) : (Any?, Any?) -> Any {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(first: Any?, second: Any?): Any =
        when (id) {
            0 -> {
                // Only a result with this request key whose bundle holds the flag set to true
                // triggers feedback, and it is scheduled at zero seconds. A false or missing flag
                // does nothing.
                val requestKey = first as String
                val bundle = second as Bundle
                if (requestKey == "FROM_PRODUCT_INFO_DETAILS" && bundle.containsKey("FROM_PRODUCT_INFO_DETAILS")
                    && bundle.getBoolean("FROM_PRODUCT_INFO_DETAILS")
                ) {
                    (data as ProductInfoFragment).feedbackHelper.scheduleAfterSeconds(0)
                }
                Unit
            }

            1 -> {
                val count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                // Given a running count and one context element, this looks up the element under
                // the same key in the collector's own context, so the two contexts can be compared
                // key by key.
                val collectElement = (data as SafeCollector<*>).collectContext[key]
                // Jobs are compared by ancestry rather than identity, because emitting from a
                // scoped child of the collecting job is still allowed.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var job = element as Job?
                    var emissionParentJob: Job? = null
                    // Walks up through scoped coroutines to the job that actually emits
                    while (job != null) {
                        // The loop stops at the collector's job or at the first job that is not a
                        // scoped coroutine. If it reaches the top without stopping,
                        // emissionParentJob stays null.
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parent
                    }
                    // Example: if the emitting job is a scoped coroutine whose parent is
                    // collectJob, the walk climbs one step, lands on collectJob and passes. If it
                    // meets a different job first, this throws.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                    emissionParentJob + ", expected child of " + collectJob +
                                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job counts toward the total only when the collector itself has one. If
                    // both sides have no job, the walk ends on null, which equals collectJob, and
                    // the count is left unchanged.
                    if (collectJob != null) count + 1 else count
                } else {
                    // Any element other than a Job must be the very same instance as the
                    // collector's. A mismatch returns Int.MIN_VALUE, so later additions of one
                    // still leave the total far below any element count.
                    if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
            }

            2 -> {
                val position = first as Int
                val anchorView = second as View
                val fragment = data as ClaimSummaryFragment
                val context = fragment.requireContext()
                // The popup is anchored to the tapped view and aligned to its end edge.
                val popup = PopupMenu(context, anchorView, Gravity.END)
                SupportMenuInflater(context).inflate(R.menu.claim_summary_item_menu, popup.menu)
                // The listener receives the list position, so a menu choice can act on the row
                // that opened the popup.
                popup.setOnMenuItemClickListener(ClaimSummaryListener(position, fragment))
                popup.show()
                Unit
            }

            3 -> {
                val firstIndex = first as Int?
                val lastIndex = second as Int?
                val viewModel = (data as AllAlertsActivity).viewModel
                // Both bounds must be present and not -1 before the inclusive range is walked. An
                // empty visible range is skipped entirely.
                if (firstIndex != null && lastIndex != null && firstIndex != -1 && lastIndex != -1) {
                    for (i in firstIndex..lastIndex) {
                        val model = viewModel.items.value as List<*>?
                        val feed = model?.get(i)
                        if (feed is AlertItem) {
                            // descriptionItems works as a seen set: each alert is added and pushed
                            // to dismissEvents only the first time it scrolls into view. Rows that
                            // are not alerts are ignored.
                            if (!viewModel.descriptionItems.contains(feed)) {
                                viewModel.descriptionItems.add(feed)
                                viewModel.dismissEvents.value = feed
                            }
                        }
                    }
                }
                Unit
            }

            else -> {
                val item = first as BenefitItem
                val sharedView = second as View
                val fragment = data as ExtrasFragment
                // The click is tracked with the benefit name before navigation. The shared view is
                // then passed to the detail screen, together with the item, for the transition.
                fragment.screenTracker.trackEvent(
                    "extras_benefit_clicked",
                    mapOf("benefitName" to item.name),
                    context = fragment.requireActivity(),
                    screen = AnalyticsScreen.EXTRAS,
                )
                (fragment.mainNavigatorLazy.value as MainActivity).openBenefitDetail(item, sharedView)
                Unit
            }
        }
}
