/*
 * Feeds CardItem lists into a RecyclerView through ListAdapter, which diffs them with
 * FieldDiffCallback. An item's class picks a layout id that serves as its view type.
 * onCreateViewHolder maps that id to FieldViewHolder, TextViewHolder or SectionViewHolder, and
 * hands onClaimClick or onErrorRetryClick to the matching holder. Layout params are adjusted after
 * every bind and again when a row is recycled.
 */
package app.feed.ui

import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.benefits.header.ItemViewHolder
import app.benefits.header.ActionItem
import app.benefits.header.CardItem
import app.benefits.header.PlaceholderClaim
import app.benefits.header.FieldListItem
import com.google.android.flexbox.FlexboxLayoutManager
import app.ui.binding.ActionButtonBinding
import app.ui.binding.LinearContainerBinding
import app.ui.binding.TextImageBinding

internal class ClaimAdapter(
    val onClaimClick: FeedClickHandler,
    val onErrorRetryClick: FeedLazyFactory
) :
    ListAdapter<CardItem, ItemViewHolder>(FieldDiffCallback) {
    /**
     * Layout resource ids double as view types, so onCreateViewHolder switches on the same
     * constants; any other CardItem subtype throws Resources.NotFoundException.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FieldListItem -> R.layout.row_claim_field_item
        is PlaceholderClaim -> R.layout.row_form_summary
        is ActionItem -> R.layout.row_item_add_document
        else -> throw Resources.NotFoundException("not supported")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Rows are inflated with attachToRoot false because RecyclerView attaches holder views
            // itself.
            R.layout.row_claim_field_item -> FieldViewHolder(
                DataBindingUtil.inflate<TextImageBinding>(
                    inflater, R.layout.row_claim_field_item, parent, false), onClaimClick)
            R.layout.row_form_summary -> TextViewHolder(DataBindingUtil.inflate<LinearContainerBinding>(inflater, R.layout.row_form_summary, parent, false))
            R.layout.row_item_add_document -> SectionViewHolder(DataBindingUtil.inflate<ActionButtonBinding>(inflater, R.layout.row_item_add_document, parent, false), onErrorRetryClick)
            else -> throw Resources.NotFoundException("not supported")
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Reset the flex shrink and alignment of recycled rows
        val layoutParams1 = holder.itemView.layoutParams
        // This runs after bind, so it overrides any shrink or alignment bind set. Rows whose params
        // are not ParcelLayoutParams are left untouched.
        val cardId = if (layoutParams1 is FlexboxLayoutManager.LayoutParams) layoutParams1 else null
        // flexShrink 0 keeps the row from shrinking to fit a flex line; under any other layout
        // manager cardId is null and both assignments are skipped.
        with(cardId) {
            this?.flexShrink = 0.0f
            this?.alignSelf = Gravity.NO_GRAVITY
        }
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        val layoutParams1 = holder.itemView.layoutParams
        // A field row going back to the pool under StaggeredGridLayoutManager is marked full span,
        // so it covers every column when it is reused.
        if (holder is FieldViewHolder && layoutParams1 != null) {
            val lp =
                layoutParams1 as? StaggeredGridLayoutManager.LayoutParams
            if (lp != null) {
                lp.isFullSpan = true
            }
        }
    }

}
