/*
 * Handles clicks on the switchboard's cards and buttons, with kind chosen by SwitchboardAdapter
 * for each binding type. Each branch casts the item to the subtype its kind expects and opens that
 * item's action through the fragment's emptyStateView value, cast to ActionHost. Only kinds 0 to 2
 * record a tile click first.
 */
package app.feed.ui

import android.view.View
import app.actions.openAction
import app.navigation.ActionHost
import au.com.valdevan.features.feed.SwitchboardActivity
import au.com.valdevan.features.feed.SwitchboardFragment

class SwitchboardClickListener(
    val switchboardFragment: SwitchboardFragment,
    val expandableItem: ExpandableItem,
    // Selects which kind of card this listener handles.
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val item = expandableItem
                val fragment = switchboardFragment
                // The button item is tracked as a FeedItem, so ButtonItem must also be one or this
                // cast throws.
                fragment.trackTileClick(item as FeedItem)
                (fragment.emptyStateView.value as ActionHost).openAction(
                    (item as ButtonItem).button.action
                )
            }
            1 -> {
                val item = expandableItem
                val fragment = switchboardFragment
                fragment.trackTileClick(item as FeedItem)
                // Need-help buttons open their action through the host activity, as the cards do.
                val host = fragment.emptyStateView.value as ActionHost
                val action = (item as NeedHelpItem).card.action
                host.openAction(action)
            }
            2 -> {
                val item = expandableItem
                val fragment = switchboardFragment
                // The secondary button is tracked through a SecondaryActionCard wrapping the item
                // rather than the item itself, and it opens secondaryAction instead of action.
                fragment.trackTileClick(SecondaryActionCard(item))
                val host = fragment.emptyStateView.value as ActionHost
                val secondaryAction = (item as NeedHelpItem).card.secondaryAction
                host.openAction(secondaryAction)
            }
            // Kinds 3 to 7 open the action without tracking.
            3 -> (switchboardFragment.emptyStateView.value as ActionHost).openAction(
                (expandableItem as ImageBottomItem).card.action
            )
            4 -> (switchboardFragment.emptyStateView.value as ActionHost).openAction(
                (expandableItem as IllustrationItem).card.action
            )
            5 -> (switchboardFragment.emptyStateView.value as ActionHost).openAction(
                (expandableItem as ImageTopItem).card.action
            )
            // Kind 6 expects an ImageGradientItem; kind 7 and any higher kind reach the final
            // branch and expect a TextItem.
            6 -> (switchboardFragment.emptyStateView.value as ActionHost).openAction(
                (expandableItem as ImageGradientItem).card.action
            )
            else -> (switchboardFragment.emptyStateView.value as ActionHost).openAction(
                (expandableItem as TextItem).card.action
            )
        }
    }
}
