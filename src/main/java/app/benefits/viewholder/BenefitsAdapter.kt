/*
 * Feeds a mixed list of benefit models and support items into a RecyclerView through ListAdapter,
 * which diffs each submitted list with ItemDiffCallback. getItemViewType maps each item's class to
 * a layout resource. onCreateViewHolder uses that same resource both as the view type and as the
 * layout to inflate, then wraps the resulting binding in a matching holder. onBindViewHolder first
 * applies full span, then hands the item to the holder's bind. For example, an ActiveBenefit
 * yields R.layout.benefit_layout, which inflates a SingleIncludeBinding into a
 * BenefitCardViewHolder.
 */
package app.benefits.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.benefits.header.ItemViewHolder
import app.feed.ui.BenefitCardViewHolder
import app.feed.ui.BenefitViewHolder
import app.feed.ui.EmptyStateViewHolder
import app.feed.ui.InactiveBenefitViewHolder
import app.productinfo.ActionHandler
import app.support3.AccountSwitcher
import app.support3.EmptyItem
import app.support3.TextItem
import app.support3.WaitingItem
import app.ui.binding.BenefitBaseBinding2
import app.ui.binding.BenefitCardBaseBinding
import app.ui.binding.CaptionBinding2
import app.ui.binding.CardHeaderBinding
import app.ui.binding.SingleIncludeBinding
import app.ui.binding.SingleTextBinding3
import app.ui.binding.StubBinding
import au.com.valdevan.R
import au.com.valdevan.features.benefits.ui.model.ActiveBenefit
import au.com.valdevan.features.benefits.ui.model.InactiveBenefit
import au.com.valdevan.features.benefits.ui.model.LifeTimeBenefit

/**
 * interactive and onBenefitClick go to the benefit holders, actionString only to the footer holder
 * and onCallUsClick only to BenefitViewHolder; the adapter keeps no other state of its own.
 */
class BenefitsAdapter(
    val interactive: Boolean,
    val onBenefitClick: ActionHandler,
    val actionString: (action: String) -> Unit,
    val onCallUsClick: () -> Unit
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * Layout ids double as view types, so each id returned here needs a branch in
     * onCreateViewHolder; an item of any class not listed throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val obj = getItem(position)) {
            is ActiveBenefit -> R.layout.benefit_layout
            is InactiveBenefit -> R.layout.benefit_inactive_layout
            is LifeTimeBenefit -> R.layout.benefit_card_layout
            is AccountSwitcher -> R.layout.row_actions_layout
            is TextItem -> R.layout.caption_spanned_layout
            is EmptyItem -> R.layout.empty_layout
            is WaitingItem -> R.layout.single_text_spanned_layout
            else -> throw Exception("not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onViewRecycled(holder)
        // Every row is bound through ItemViewHolder's bind(data), so a holder outside that
        // hierarchy would fail this cast.
        val holder = holder as ItemViewHolder
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This plain inflation is what the spacer and empty_view branches wrap; the binding
        // branches inflate the same layout again through DataBindingUtil.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        // The branch is picked by the layout id that getItemViewType returned, so the holder type
        // always matches the item's class.
        return when (viewType) {
            R.layout.benefit_layout -> {
                val binding = DataBindingUtil.inflate<SingleIncludeBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                BenefitCardViewHolder(binding, interactive, onBenefitClick)
            }
            R.layout.benefit_inactive_layout -> {
                val binding = DataBindingUtil.inflate<BenefitBaseBinding2>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )

                // Inactive benefits receive the click handler but not the interactive flag.
                InactiveBenefitViewHolder(binding, onBenefitClick)
            }
            R.layout.benefit_card_layout -> {
                val binding = DataBindingUtil.inflate<BenefitCardBaseBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                // Lifetime benefits are the only rows that receive onCallUsClick.
                BenefitViewHolder(binding, interactive, onBenefitClick, onCallUsClick)
            }
            R.layout.row_actions_layout -> {
                val binding = DataBindingUtil.inflate<CardHeaderBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                ActionViewHolder(binding)
            }
            R.layout.single_text_spanned_layout -> {
                val binding = DataBindingUtil.inflate<SingleTextBinding3>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                // Used for WaitingItem rows, which share no layout with the caption rows.
                WaitingViewHolder(binding)
            }
            R.layout.caption_spanned_layout -> {
                val binding = DataBindingUtil.inflate<CaptionBinding2>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                // The footer receives actionString together with its text.
                FooterViewHolder(binding, actionString)
            }
            R.layout.spacer_layout -> {
                // The spacer is given view type 0, under which its bind does nothing.
                SpacerViewHolder(view, 0)
            }
            R.layout.empty_layout -> {
                val binding = DataBindingUtil.inflate<StubBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                EmptyStateViewHolder(binding)
            }
            R.layout.empty_view -> {
                EmptyViewHolder(view)
            }
            else -> throw Exception()
        }
    }

    /**
     * Full span is set when the holder is bound and again when it is recycled, so it takes effect on first display.
     * The cast is checked because isFullSpan exists only on staggered grid params.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // These rows take the full width of the staggered grid
        if (holder is WaitingViewHolder || holder is FooterViewHolder || holder is ActionViewHolder || holder is EmptyViewHolder) {

            if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                val layoutParams = (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams)
                layoutParams.isFullSpan = true
            }
        }
    }
}
