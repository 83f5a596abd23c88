/*
 * Feeds a list of benefit items into view holders. getItemViewType maps each item class to a
 * layout id, and onCreateViewHolder turns that id back into a holder built around the matching
 * binding and the adapter's callbacks. ListAdapter uses ItemDiffCallback to diff the list. Any
 * item outside the five handled classes throws when its view type is requested.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.benefits.viewholder.AbstractItemViewHolder
import app.benefits.viewholder.ActionViewHolder
import app.benefits.viewholder.EmptyViewHolder
import app.benefits.viewholder.FooterViewHolder
import app.benefits.viewholder.ItemDiffCallback
import app.benefits.viewholder.WaitingViewHolder
import app.ui.binding.ActionButtonBinding
import app.ui.binding.BenefitsBarBinding2
import app.ui.binding.BenefitsSummaryBinding
import app.ui.binding.RemainingBenefitsBinding
import app.ui.binding.UnknownBenefitBinding
import au.com.valdevan.domain.model.ValueSupplier
import au.com.valdevan.features.benefits.ui.model.ActiveBenefit
import au.com.valdevan.features.benefits.ui.model.InactiveBenefit
import au.com.valdevan.features.benefits.ui.model.LifeTimeBenefit
import au.com.valdevan.features.benefits.ui.model.NoneBenefit
import au.com.valdevan.features.benefits.ui.model.UnknownBenefit

class BenefitsAdapter constructor(
        val isCompact: Boolean,
        val onBenefitClick: FeedClickHandler,
        val onCallUsClick: ValueSupplier,
        val onErrorRetryClick: FeedLazyFactory
) : ListAdapter<Any, AbstractItemViewHolder>(ItemDiffCallback) {

    /**
     * Layout resource ids double as view types, so they stay distinct and onCreateViewHolder can
     * switch on them directly.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        if (item is ActiveBenefit) return R.layout.item_benefits
        if (item is InactiveBenefit) return R.layout.item_benefits_2
        if (item is LifeTimeBenefit) return R.layout.item_benefits_3
        if (item is UnknownBenefit) return R.layout.item_benefits_unknown
        if (item is NoneBenefit) return R.layout.item_benefits_none
        throw Exception("not supported")
    }

    override fun onBindViewHolder(viewHolder: AbstractItemViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
        (viewHolder.itemView.layoutParams as? com.google.android.flexbox.FlexboxLayoutManager.LayoutParams)?.apply {
            flexShrink = 0f
            alignSelf = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_benefits -> {
                BenefitCardViewHolder((BenefitsBarBinding2.inflate(inflater, parent, false)), isCompact, onBenefitClick)
            }
            R.layout.item_benefits_3 -> {
                // isCompact becomes showFootnote here, so compact lists show the footnote.
                BenefitViewHolder(BenefitsSummaryBinding.inflate(inflater, parent, false), isCompact, onBenefitClick, onCallUsClick)
            }
            R.layout.item_benefits_2 -> {
                InactiveBenefitViewHolder((RemainingBenefitsBinding.inflate(inflater, parent, false)), onBenefitClick)
            }
            // The none item reuses InactiveBenefitViewHolder but with the retry factory instead of
            // the benefit click handler.
            R.layout.item_benefits_none -> InactiveBenefitViewHolder(
                    (ActionButtonBinding.inflate(inflater, parent, false)),
                    onErrorRetryClick
            )

            // Unknown items get a holder whose bind does nothing, so only the inflated layout
            // shows.
            R.layout.item_benefits_unknown -> StubViewHolder(UnknownBenefitBinding.inflate(inflater, parent, false).root)
            else -> throw Exception()
        }
    }

    /**
     * Sets full span only for these four holder types, and only when the view sits in a
     * StaggeredGridLayoutManager; this runs on recycle, not on bind.
     */
    override fun onViewRecycled(holder: AbstractItemViewHolder) {

        when {
            holder is WaitingViewHolder ||
            holder is FooterViewHolder ||
            holder is ActionViewHolder ||
            holder is EmptyViewHolder -> {
                ((holder.itemView.layoutParams) as? StaggeredGridLayoutManager.LayoutParams)?.let {
                    it.isFullSpan = true
                }
            }
        }
    }
}
