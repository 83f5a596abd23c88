package app.coverlist

import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.SectionContentData

import com.braintreepayments.api.Y0_2
import com.braintreepayments.api.Z0_2
import com.braintreepayments.api.f1_2
import com.braintreepayments.api.i1_2
import com.braintreepayments.api.l0_2
import com.braintreepayments.api.m0_2
import com.braintreepayments.api.n0_2
import com.braintreepayments.api.DropInPaymentMethod

import android.os.Bundle
import android.view.View

import content.ContentEntry
import dialog.ActionDialog
import feed.FeedCard
import feed.FeedCardViewHolder
import app.feed.ui.FeedItem
import feed.FeedItemViewHolder
import feed.FeedSectionViewHolder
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
            2 -> {
                target as f1_2
                val fragment = target.f as i1_2
                // Clicks are acted on only in SHOW_PAYMENT_METHODS state; in any other state they
                // do nothing.
                if (fragment.u0 === i1_2.a_2.SHOW_PAYMENT_METHODS) {
                    payload as DropInPaymentMethod
                    // PAYPAL and VENMO switch the fragment to LOADING before the event is sent.
                    if (payload === DropInPaymentMethod.PAYPAL || payload === DropInPaymentMethod.VENMO) {
                        fragment.u0(i1_2.a_2.LOADING)
                    }
                    val bundle = Bundle()
                    bundle.classLoader = l0_2::class.java.classLoader
                    bundle.putString("DROP_IN_EVENT_TYPE",
                        n0_2.SUPPORTED_PAYMENT_METHOD_SELECTED.name)
                    bundle.putString(
                        m0_2.SUPPORTED_PAYMENT_METHOD.bundleKey,
                        payload.name
                    )
                    // The event is sent only when fragment.F() is true; otherwise it is dropped.
                    if (fragment.F()) {
                        fragment.y().Y(bundle)
                    }
                }
            }
            3 -> {
                // A null target.f skips the click through the safe call.
                target as f1_2
                (target.f as View.OnClickListener?)?.onClick(payload as Y0_2)
            }
            4 -> {
                target as f1_2
                val fragment = target.f as i1_2
                val bundle = Bundle()
                bundle.classLoader = l0_2::class.java.classLoader
                bundle.putString("DROP_IN_EVENT_TYPE",
                    n0_2.VAULTED_PAYMENT_METHOD_SELECTED.name)
                bundle.putParcelable(m0_2.VAULTED_PAYMENT_METHOD.bundleKey, payload as Z0_2)
                if (fragment.F()) {
                    fragment.y().Y(bundle)
                }
            }
            5 -> {
                target as FeedItemViewHolder
                target.clickHandler.onItemClick(payload as FeedItem, view)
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
                target.onContentClick.invoke(Pair(payload.key, payload.value))
            }
            8 -> {
                target as FeedSectionViewHolder
                payload as SectionContentData
                target.onContentClick.invoke(payload)
            }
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
