/*
 * Dispatches the feed fragment's callbacks. Each instance is bound to a fragment and an integer
 * eventId, and invoke casts its untyped argument to the type that id expects, then runs one branch
 * against the fragment's members. Branches 0–2 and 4 send analytics through screenTracker, and 3
 * and 8 reach nested carousel lists through the main list's view holders. Branches 7 and 8 notify
 * adapters of range changes, 9–11 update the refresh and summary views, 6 plays a haptic
 * primitive, and any other id starts a fade transition. If the id and the argument type do not
 * match, the call throws ClassCastException, or NullPointerException where !! is applied.
 */
package app.feed.ui

import app.navigation4.MainNavigator
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.FeedApiContent
import au.com.valdevan.domain.model.feed.FeedType
import app.ui2.findFirstVisibleItemPosition
import app.ui2.findLastVisibleItemPosition
import androidx.recyclerview.widget.RecyclerView
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.VibratorManager

/**
 * Implements Function1 so that an instance can be passed wherever a (Any?) -> Unit listener is
 * expected. FeedLazyFactory hands instances with ids 3 and 6 to the list adapter.
 */
class FeedEventHandler(
    val fragment: BaseFeedFragment,
    val eventId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // with(fragment) brings the fragment's members into scope, and return@with leaves the
        // whole block, ending invoke at once.
        with(fragment) {
            when (eventId) {
                0 -> {
                    // value must be a non-null String because the cast throws otherwise. It
                    // becomes the event label, while the name and params are fixed.
                    val eventName = value as String
                    screenTracker.trackEvent(
                        eventLabel = eventName,
                        params = mapOf("tealium_event" to "available"),
                        eventName = "available",
                        context = requireActivity(),
                        screen = getAnalyticsScreen()
                    )
                }

                1 -> {
                    // Expects a Pair of (FeedItem?, ActionV2). A null item only drops the position
                    // keys, but the action is cast to non-null ActionV2 below. The label falls
                    // back to an empty string when the action has no analytics.
                    val (item, actionV2) = value as Pair<*, *>
                    item as FeedItem?
                    screenTracker.trackEvent(
                        params = mutableMapOf<String, Any?>(
                            "tealium_event" to "link_click",
                            "tealium_event_type" to "activity",
                        ).apply {
                            // Position keys are added only when they are set, so the map never
                            // holds null position values. For example, an item with lastPosition 2
                            // and firstPosition 5 gives content_section 2 and content_order 5.
                            if (item?.lastPosition != null) {
                                this["content_section"] = (item as FeedItem).lastPosition
                            }

                            if (item?.firstPosition != null) {
                                this["content_order"] = (item as FeedItem).firstPosition
                            }
                        },
                        eventLabel = (actionV2 as ActionV2).analytics?.label ?: "",
                        context = requireActivity(),
                        screen = getAnalyticsScreen()
                    )
                }

                2 -> {
                    // Reports a view event for one card, labelled by its id. It follows the same
                    // position rules as branch 1 but has no event type key, and value must be
                    // non-null.
                    val trackedItem = value as FeedItem
                    screenTracker.trackEvent(
                        params = mutableMapOf<String, Any?>(
                            "tealium_event" to "viewed"
                        ).apply {
                            if (trackedItem.lastPosition != null) {
                                this["content_section"] = trackedItem.lastPosition
                            }

                            if (trackedItem.firstPosition != null) {
                                this["content_order"] = trackedItem.firstPosition
                            }
                        },
                        eventLabel = trackedItem.id,
                        eventName = "viewed",
                        context = requireActivity(),
                        screen = getAnalyticsScreen()
                    )
                }

                3 -> {
                    // value is a card's adapter position in the main list and must be non-null.
                    val cardPosition = (value as Int?)!!
                    // Nested list inside the card at the given position
                    binding.list.findViewHolderForAdapterPosition(cardPosition)?.itemView
                        ?.findViewById<RecyclerView>(R.id.feed_nested_list)?.let { nestedRecyclerView ->
                            val layoutManager: RecyclerView.LayoutManager =
                                nestedRecyclerView.layoutManager
                                    ?: return@with
                            // The view holder exists only while the card is laid out. If the card
                            // is off-screen, has no nested list, or the nested list has no layout
                            // manager, nothing is tracked. For example, a carousel at position 4
                            // showing children 1 to 2 sends (4, 1, 2).
                            viewModel.trackVisibleCards(
                                parentPosition = cardPosition,
                                firstChildPosition = layoutManager.findFirstVisibleItemPosition(),
                                lastChildPosition = layoutManager.findLastVisibleItemPosition()
                            )
                        }
                }

                4 -> {
                    // A null payload ends the branch before tracking, so the pill event is
                    // reported only when there is data to apply.
                    val feedData = value as FeedApiContent.Data?
                    if (feedData == null) {
                        return@with
                    }

                    screenTracker.trackEvent(
                        eventLabel = "new_content_pill",
                        eventName = "available",
                        context = requireActivity(),
                        screen = getAnalyticsScreen()
                    )
                    // Posting to the coordinator's queue runs applyFeedData on a later main-thread
                    // pass, after this call and its tracking have returned.
                    binding!!.coordinator.post {
                        viewModel.applyFeedData(feedData)
                    }
                }

                5 -> {
                    (mainActivity.navigator as MainNavigator?)?.navigate(3)
                }

                6 -> {
                    // value is a VibrationEffect composition primitive id.
                    val primitiveId = value as Int
                    val vibrationHelper = mainActivity.lazyClaimWorkflowHolder
                    // Primitive compositions and VibratorManager need API 31, so older devices do
                    // nothing. The primitive plays only if the default vibrator supports it, and
                    // createParallel runs the one composition on all of the manager's vibrators.
                    if (Build.VERSION.SDK_INT >= 31) {
                        val helperContext = vibrationHelper.context
                        val vibratorManager = helperContext.getSystemService("vibrator_manager") as VibratorManager
                        if (vibratorManager.defaultVibrator.areAllPrimitivesSupported(primitiveId)) {
                            val vibration = CombinedVibration.createParallel(
                                VibrationEffect.startComposition().addPrimitive(primitiveId).compose()
                            )
                            (helperContext.getSystemService("vibrator_manager") as VibratorManager).vibrate(vibration)
                        }
                    }
                }

                7 -> {
                    // Marks the single row at that position as changed with a null payload, so the
                    // row is fully rebound. value must be non-null.
                    val itemPosition = value as Int?
                    (adapterLazy.value as FeedListAdapter).notifyItemRangeChanged(
                        itemPosition!!,
                        1,
                        null
                    )
                }

                8 -> {
                    // value must be a non-null FeedEvent. A FeedEvent that is neither of the two
                    // subtypes below has no effect.
                    when (val result = (value as FeedEvent?)!!) {
                        is DismissCardFromCarousel -> {
                            // Removes one card from the carousel at carouselPosition in the main
                            // list. Nothing happens unless that carousel's view holder is
                            // currently laid out.
                            binding.list.findViewHolderForAdapterPosition(result.carouselPosition)?.itemView
                                ?.findViewById<RecyclerView>(R.id.feed_nested_list)?.let { recyclerView ->
                                    (recyclerView.adapter as? FeedItemAdapter).let { feedItemAdapter ->
                                        val position = result.cardPositionInCarousel
                                        // If the nested adapter is not a FeedItemAdapter, the safe
                                        // cast yields null and the removal notice is skipped, but
                                        // the decoration check below still runs. For example, with
                                        // a decoration present, removing position 3 from a list
                                        // that now reports 3 items invalidates decorations, while
                                        // removing position 1 does not.
                                        feedItemAdapter?.notifyItemRangeRemoved(position, 1)

                                        val currentListSize = recyclerView.adapter?.itemCount ?: 0
                                        // invalidateItemDecorations runs only when all three hold: at least
                                        // two items remain, the position removed equals the new
                                        // count, and the list has an item decoration.
                                        if (currentListSize < 2 || position != currentListSize || recyclerView.itemDecorationCount <= 0) {
                                            return@let
                                        }

                                        recyclerView.invalidateItemDecorations()
                                    }
                                }
                        }

                        is DataChange -> {
                            // A changed title moves the start one row earlier to cover the title
                            // row. The removed count is 1, plus 1 for a changed title, plus 1 for
                            // a changed footnote. For example, positionStart 10 with both flags
                            // removes 3 rows from 9.
                            val position = if (result.titleChanged) result.positionStart - 1 else result.positionStart
                            val itemCount = 1 + (if (result.titleChanged) 1 else 0) + (if (result.footNoteChanged) 1 else 0)
                            (adapterLazy.value as FeedListAdapter).run {
                                // Removal is notified before the change, so RecyclerView applies
                                // the changed range of result.itemCount rows from the same start
                                // after the rows are gone.
                                notifyItemRangeRemoved(position, itemCount)
                                notifyItemRangeChanged(position, result.itemCount, null)
                            }
                        }
                    }
                }

                9 -> {
                    // Only true stops the refresh spinner, and false leaves it as it is.
                    if (value as Boolean) {
                        binding!!.refreshLayout.isRefreshing = false
                    }
                }

                10 -> {
                    val text = value as String
                    binding!!.summary.summaryText.text = text
                }

                11 -> {
                    val enabled = value as Boolean
                    binding!!.refreshLayout.isEnabled = enabled
                    // Every id 11 call on the Home feed reports the activity fully drawn, whatever
                    // the enabled value is. MyHealth does nothing more.
                    when (feedType) {
                        FeedType.Home -> {
                            requireActivity().reportFullyDrawn()
                        }

                        FeedType.MyHealth -> {}
                    }
                }

                else -> {
                    // Handles every other id: the next layout change under content animates over
                    // 300 ms. setOrdering(1) is sequential ordering, and Fade(2) then Fade(1) are
                    // fade-out then fade-in, so views leave before others appear.
                    val layout = binding!!.content
                    val transitionSet = androidx.transition.TransitionSet()
                    transitionSet.setOrdering(1)
                    transitionSet.setDuration(300L)
                    transitionSet.addTransition(androidx.transition.Fade(2))
                    transitionSet.addTransition(androidx.transition.Fade(1))
                    androidx.transition.TransitionManager.beginDelayedTransition(layout, transitionSet)
                }
            }
        }
    }
}
