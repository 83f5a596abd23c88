package app.coverlist

import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.SectionContentData

import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.SupportedPaymentMethodsFragment
import com.braintreepayments.api.DropInPaymentMethod

import android.os.Bundle
import android.view.View

import app.support3.NamedPosition as ContentEntry
import dialog.ActionDialog
import feed.FeedCard
import feed.FeedCardViewHolder
import app.feed.ui.FeedItem
import app.feed.ui.FeedListAdapter as FeedItemViewHolder
import app.feed.ui.SectionViewHolder as FeedSectionViewHolder
import handler.SelectionHandler
import selection.SelectionItem

/**
 * Click listener shared by several views; [type] selects what a click
 * does with [target] and [payload].
 */
class ActionClickListener2(
    val target: Any,
    val type: Int,
    val payload: Any
) : View.OnClickListener {

    /** The two-argument form SectionViewHolder builds (kind 22, its retry button). */
    constructor(type: Int, target: Any) : this(target, type, Unit)

    /**
     * type must match the classes of target and payload; a mismatch fails the cast with
     * ClassCastException. Any type not listed, negatives included, goes to the selection branch.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                target as ItemViewHolder
                payload as ActionItem
                target.onItemClick.invoke(payload.action)
            }
            1 -> {
                target as FeatureViewHolder
                payload as Action
                target.onFeatureItemClick.invoke(payload)
            }
            // Kinds 2-4 are the drop-in library's own adapter clicks (the served library runs its own);
            // here they hand on to the public members that do the same: the supported and the vaulted
            // method selected on the payment methods fragment, and the vault manager's click.
            2 -> (target as SupportedPaymentMethodsFragment).onPaymentMethodSelected(payload as DropInPaymentMethod)
            3 -> (target as View.OnClickListener).onClick(payload as View)
            4 -> (target as SupportedPaymentMethodsFragment).onVaultedPaymentMethodSelected(payload as PaymentMethodNonce)
            5 -> {
                target as FeedItemViewHolder
                target.onViewAllAlertsClick.invoke(payload as FeedItem, view)
            }
            6 -> {
                target as FeedCardViewHolder
                payload as FeedCard
                target.onCardClick.invoke(payload)
            }
            7 -> {
                target as FeedSectionViewHolder
                payload as ContentEntry
                // The entry is passed on as a key/value Pair.
                (target.clickListener as (Any) -> Unit).invoke(Pair(payload.name, payload.description))
            }
            8 -> {
                target as FeedSectionViewHolder
                payload as SectionContentData
                (target.clickListener as (Any) -> Unit).invoke(payload)
            }
            22 -> ((target as FeedSectionViewHolder).clickListener as () -> Any?).invoke()
            9 -> {
                target as ActionDialog
                payload as View.OnClickListener
                // The payload's own action runs before the dialog is closed with 1.
                payload.onClick(view)
                target.close(1)
            }
            else -> {
                payload as SelectionItem
                target as SelectionHandler
                target.onSelected(payload)
            }
        }
    }

}
