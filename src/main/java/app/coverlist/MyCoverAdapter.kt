/*
 * Renders three kinds of list through one ListAdapter; the constructor fixes the mode, diff
 * callback and click handler for the adapter's whole life. In modes 0 and 1 getItemViewType maps
 * each item class to a layout id, onCreateViewHolder maps that id to a holder class, and
 * onBindViewHolder branches on the holder class and casts the item to match. Mode 2 binds every
 * row as an account item. Submitted items must suit the mode, since each stage casts without
 * checking.
 */
package app.coverlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.base3.AccountDiffCallback
import app.account.ActionHolder
import app.base2.BaseViewHolder
import app.selrinia.CallbackDispatcher
import app.model.card.AccountItem
import app.ui.binding.ImageTextPairBinding
import app.ui.binding.SingleTagViewBinding
import app.ui.binding.TextImageBindingBase
import app.ui.binding.TextViewBinding
import app.ui.binding.TitleSubtitleBinding
import app.ui.binding.TitledRadioBinding
import app.ui2.setTextColorResource
import au.com.valdevan.R

/**
 * Serves the cover detail list (mode 0), the cover header list (mode 1)
 * and the account list (mode 2).
 */
class MyCoverAdapter : ListAdapter<Any, BaseViewHolder> {

    /**
     * Read by every override to pick its branch; it never changes after construction.
     */
    val mode: Int

    /**
     * Stored untyped. It is cast back to the item click function in modes 0 and 1 and to
     * CallbackDispatcher in mode 2 when holders are created.
     */
    val onItemClick: Function1<*, *>

    /**
     * The cast lets the account callback be passed where the base class expects
     * DiffUtil.ItemCallback<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(onAccountItemClick: CallbackDispatcher) :
            super(AccountDiffCallback as DiffUtil.ItemCallback<Any>) {
        mode = 2
        onItemClick = onAccountItemClick
    }

    // The extra byte only tells this constructor apart from the detail list one.
    constructor(onFeatureItemClick: (Any?) -> Any, marker: Byte) : super(ItemDiffCallback.featureCallback) {
        mode = 1
        onItemClick = onFeatureItemClick
    }

    constructor(onItemClick: (Any?) -> Any) : super(ItemDiffCallback.documentCallback) {
        mode = 0
        this.onItemClick = onItemClick
    }

    /**
     * View types are layout ids, so onCreateViewHolder inflates straight from them: a
     * LabelValueItem yields R.layout.document_item, then a DataItemViewHolder. Mode 2 uses the
     * base default, one type for every row.
     */
    override fun getItemViewType(position: Int): Int = when (mode) {
        // Mode 0 items must extend CoverDetailRow, or the cast throws.
        0 -> when (getItem(position) as CoverDetailRow) {
            is ActionItem -> R.layout.cover_item
            is LabelValueItem -> R.layout.document_item
            is EmptyStateSingleton, is LoadingStateSingleton -> R.layout.single_tag_layout
            else -> throw IllegalStateException()
        }
        // Mode 1 items must extend CoverHeaderRow, or the cast throws.
        1 -> when (getItem(position) as CoverHeaderRow) {
            is FeatureItem -> R.layout.image_text_pair
            is CoverTitleItem -> R.layout.text_view
            is CoverSummaryItem -> R.layout.cover_summary_layout
            else -> throw IllegalStateException()
        }
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val item = (getItem(position) as CoverDetailRow)
                if (holder is DataItemViewHolder) {
                    // This cast holds because DataItemViewHolder is created only for
                    // document_item, which only LabelValueItem maps to.
                    val dataItem = item as LabelValueItem
                    holder.binding.titleView.text = dataItem.itemLabel
                    holder.binding.subtitleView.text = dataItem.itemValue
                } else {
                    // SingleTagViewHolder rows get nothing bound; ItemViewHolder rows are bound
                    // only for an ActionItem.
                    if (holder is ItemViewHolder) {
                        val binding = holder.binding
                        if (item is app.coverlist.ActionItem) {
                            val action = item.action
                            binding.titleText.text = action.displayName
                            // Set in both directions because a recycled holder may still show the
                            // icon from an earlier web-link row.
                            binding.iconImage.visibility = if (action.isWebLink) View.VISIBLE else View.GONE
                            // A new listener is attached on each bind, carrying the holder, mode 0
                            // and the whole item.
                            holder.itemView.setOnClickListener(ActionClickListener2(holder, 0, item))
                        }
                    }
                }
            }
            1 -> {
                val item = (getItem(position) as CoverHeaderRow)
                if (holder is FeatureViewHolder) {
                    // The cast holds since FeatureViewHolder only comes from image_text_pair, the
                    // view type of FeatureItem.
                    val dataItem = item as FeatureItem
                    val binding = holder.binding
                    binding.mTitleText.text = dataItem.itemLabel
                    val action = dataItem.action
                    val subtitle = dataItem.subtitle
                    // Both subtitle and end image are reset on every path, since recycled holders
                    // keep the previous row's state; with no subtitle both are hidden.
                    if (subtitle != null) {
                        val subtitleView = binding.mSubtitleText
                        subtitleView.text = subtitle
                        subtitleView.visibility = View.VISIBLE
                        val count = dataItem.count
                        if (count != null) {
                            // A non-null count is passed as the subtitle's text color resource,
                            // and only then may the end image show, for web-link actions.
                            subtitleView.setTextColorResource(count)
                            binding.mImageEnd.visibility =
                                    if (action == null || !action.isWebLink) View.GONE else View.VISIBLE
                        } else {
                            binding.mImageEnd.visibility = View.GONE
                        }
                    } else {
                        binding.mSubtitleText.visibility = View.GONE
                        binding.mImageEnd.visibility = View.GONE
                    }
                    binding.mImageStart.setImageResource(dataItem.iconRes)
                    if (action != null) {
                        // Mode 1 hands the listener the action itself, not the row.
                        holder.itemView.setOnClickListener(ActionClickListener2(holder, 1, action))
                    } else {
                        // setOnClickListener makes a view clickable even with a null listener, so
                        // isClickable is reset afterwards; clearing also drops a recycled row's
                        // listener.
                        holder.itemView.setOnClickListener(null)
                        holder.itemView.isClickable = false
                    }
                } else if (holder is CoverTitleViewHolder) {
                    // Only CoverTitleItem maps to text_view; CoverSummaryItem rows get a
                    // SingleTagViewHolder and no binding.
                    val titleItem = item as CoverTitleItem
                    holder.binding.textView.text = titleItem.title
                }
            }
            else -> {
                val accountHolder = holder as ActionHolder
                val item = getItem(position) as AccountItem
                val binding = accountHolder.binding
                binding.titleView.text = item.name
                // The subtitle text is always the policy-holder string; only its visibility
                // varies, shown when isPolicyHolder is true.
                binding.subtitleView.text = accountHolder.itemView.context.getString(R.string.policy_holder)
                binding.subtitleView.visibility = if (item.isPolicyHolder) View.VISIBLE else View.GONE
                binding.radioButton.isChecked = item.isActive
            }
        }
    }

    /**
     * Inflates by the layout id from getItemViewType; any id a mode does not expect throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(group: ViewGroup, type: Int): BaseViewHolder = with(LayoutInflater.from(group.context)) {
        when (mode) {
            0 -> when (type) {
                R.layout.document_item -> DataItemViewHolder(TitleSubtitleBinding.inflate(this, group, false))
                R.layout.cover_summary_layout -> inflate(type, group, false).run { SingleTagViewHolder(this) }
                R.layout.single_tag_layout -> SingleTagViewBinding.inflate(this, group, false).run {
                    SingleTagViewHolder(root)
                }
                R.layout.cover_item -> TextImageBindingBase.inflate(this, group, false).run {
                    // This cast holds only for the mode 0 and mode 1 constructors, which store the
                    // item click function.
                    ItemViewHolder(this, onItemClick as (Any?) -> Any)
                }
                else -> throw IllegalStateException()
            }
            1 -> when (type) {
                R.layout.cover_summary_layout -> inflate(type, group, false).run { SingleTagViewHolder(this) }
                R.layout.image_text_pair -> ImageTextPairBinding.inflate(this, group, false).run {
                    FeatureViewHolder(this, onItemClick as (Any?) -> Any)
                }
                R.layout.text_view -> CoverTitleViewHolder(TextViewBinding.inflate(this, group, false))
                else -> throw IllegalStateException()
            }
            else -> TitledRadioBinding.inflate(this, group, false).run {
                // Mode 2 ignores the view type and relies on the account constructor having stored
                // a CallbackDispatcher.
                ActionHolder(this, onItemClick as CallbackDispatcher)
            }
        }
    }
}
