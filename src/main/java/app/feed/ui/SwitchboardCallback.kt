/*
 * Performs one of four feed callbacks for a fragment, chosen by kind: show a short toast, send an
 * available analytics event, send a viewed event with the item's position, or record a tile click
 * and open its action. The value passed in must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.feed.ui

import android.widget.Toast
import app.actions.openAction
import app.navigation.ActionHost
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.feed.SwitchboardFragment

class SwitchboardCallback(
    val switchboardFragment: SwitchboardFragment,
    // Selects which of the callbacks below this instance performs.
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val message = value as String
                // For kind 0 the value is the message text itself.
                Toast.makeText(switchboardFragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val id = value as String
                val fragment = switchboardFragment
                // Kind 1 sends the given id with a fixed attribute map from the helper, labelled
                // available, against the switchboard screen.
                fragment.screenTracker.trackEvent(
                    id,
                    androidx.lifecycle.m0_2.t("tealium_event", "available"),
                    "available",
                    fragment.requireActivity(),
                    AnalyticsScreen.SWITCHBOARD
                )
            }
            2 -> {
                val trackableItem = value as FeedItem
                val fragment = switchboardFragment
                val tracker = fragment.screenTracker
                val screen = AnalyticsScreen.SWITCHBOARD
                val activity = fragment.requireActivity()
                val id = trackableItem.id
                val map = mutableMapOf<String, Any?>("tealium_event" to "viewed")
                // content_order is added only when the item has a first position. For example,
                // firstPosition 4 sends the viewed key plus content_order 4, while null sends the
                // viewed key alone.
                if (trackableItem.firstPosition != null) {
                    map["content_order"] = trackableItem.firstPosition
                }
                tracker.trackEvent(id, map, "viewed", activity, screen)
            }
            else -> {
                val tileItem = value as TileItem
                val fragment = switchboardFragment
                // Kind 3 and above is the branch SwitchboardAdapter gives its nested tile grids.
                // The click is tracked before the action is opened through the fragment's
                // emptyStateView value, which must be an ActionHost.
                fragment.trackTileClick(tileItem)
                (fragment.emptyStateView.value as ActionHost).openAction(
                    tileItem.tile.action
                )
            }
        }
    }
}
