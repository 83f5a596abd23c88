/*
 * Turns list item events into screen actions. For kind 0 the claims landing fragment's activity
 * navigates to the claims form, with claims home as the second destination and no arguments. For
 * kind 1 the account fragment handles a settings entry. For any other kind an attachment is posted
 * to the inbox view model's searchSuggestions. bindView ends in the same branches as update.
 */
package app.claims.home

import android.view.View
import app.account.menu.SeparatorItem
import app.account.menu.SettingsEntry
import app.benefits.header.ViewBinder
import app.inbox.InboxMessageViewModel
import app.inbox.data.Attachment
import au.com.valdevan.R
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment
import au.com.valdevan.features.main.MainActivity

/**
 * Item listener shared by several screens; [kind] selects the screen and the type of [holder].
 */
class ClaimsLandingItemHandler(
    val kind: Int,
    val holder: Any?
) : ViewBinder {

    override fun update(item: Any) {
        when (kind) {
            0 -> {
                // The cast only checks the type, and the ActionV2 itself is not used. The
                // destination is the same for every action.
                item as ActionV2
                (holder as ClaimsLandingFragment).run {
                    val activity = requireActivity() as MainActivity
                    activity.navigateToDestination(R.id.fragmentClaimsForm, R.id.fragmentClaimsHome, null)
                }
            }
            1 -> {
                item as SettingsEntry
                (holder as AccountFragment).handleEvent(item)
            }
            else -> {
                // postValue delivers on the main thread later, so if several posts arrive quickly,
                // observers may see only the last one.
                item as Attachment
                (holder as InboxMessageViewModel).searchSuggestions.postValue(item)
            }
        }
    }

    /**
     * Binds nothing itself. It forwards to update with the item cast for the kind, so a
     * null item throws.
     */
    override fun bindView(view: View, item: Any?) {
        when (kind) {
            0 -> update(item as ActionV2)
            1 -> update(item as SettingsEntry)
            else -> update(item as Attachment)
        }
    }

    /**
     * Only kind 1 forwards the separator, passing it to the account fragment's handleEvent.
     */
    override fun setCallback(item: SeparatorItem) {
        when (kind) {
            0 -> item as ActionV2
            1 -> (holder as AccountFragment).handleEvent(item)
            else -> item as Attachment
        }
    }
}
