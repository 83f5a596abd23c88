/*
 * A single holder class serves three row layouts. The constructor that runs records a layoutType
 * (0 add-document button, 1 card entry, 2 support document) and stores the binding and callback
 * untyped, and bind casts them back according to that type. Taps go through ActionClickListener2
 * and HolderClickListener objects, which receive this holder and an int code.
 */
package app.feed.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.benefits.header.ItemViewHolder
import au.com.valdevan.domain.model.SectionContentData
import app.benefits.header.Helpers
import app.coverlist.ActionClickListener2
import app.support.HolderClickListener
import app.support3.NamedPosition
import app.support3.SupportDocumentItem
import app.ui.binding.ActionButtonBinding
import app.ui.binding.CardItemBinding
import app.ui.binding.TitleSubtitleIconBinding
import app.ui2.setCornerRadiusSide
import app.ui2.setVisible

class SectionViewHolder : ItemViewHolder {
    private val binding: ViewDataBinding
    /**
     * Its runtime type depends on the constructor that ran: FeedLazyFactory, (Pair<String,
     * String>) -> Unit or (SectionContentData) -> Unit.
     */
    val clickListener: Any
    private val layoutType: Int
    constructor(binding: ActionButtonBinding, onErrorRetryClick: FeedLazyFactory) : super(binding.root) {
        layoutType = 0
        this.binding = binding
        clickListener = onErrorRetryClick
    }
    constructor(binding: CardItemBinding, onInclusionClick: (Pair<String, String>) -> Unit) : super(binding.root) {
        layoutType = 1
        this.binding = binding
        clickListener = onInclusionClick
    }
    constructor(binding: TitleSubtitleIconBinding, onSupportDocumentClick: (SectionContentData) -> Unit) : super(binding.root) {
        layoutType = 2
        this.binding = binding
        clickListener = onSupportDocumentClick
    }

    override fun bind(data: Any) {
        // layoutType is fixed at construction, so the binding casts always match. The data cast
        // must match the row too, or it throws ClassCastException.
        when (layoutType) {
            0 -> {
                // Type 0 ignores data and repeats the same button, height and title setup on every
                // bind.
                val binding = this.binding as ActionButtonBinding
                binding.button.setOnClickListener(ActionClickListener2(22, this))
                val root = binding.root
                val minHeight = Helpers.getDimenPixelSize(root, R.dimen.minimum_size_56)
                binding.layout.setMinHeight(minHeight)
                binding.title = root.context.getString(R.string.add_document)
            }
            1 -> {
                // Destructures NamedPosition through its first three component functions.
                val (name, info, placement) = data as NamedPosition
                val binding = this.binding as CardItemBinding
                binding.cardLabel.text = name
                // Example: an info of "  " is blank, so the info view is GONE, the row is not
                // clickable, and no listener is attached.
                binding.info.visibility = if (info != null && !info.isBlank()) View.VISIBLE else View.GONE
                // placement's edge flag picks the rounded card corners, its flag decides whether
                // the divider is shown.
                binding.cardView.setCornerRadiusSide(placement.payload)
                binding.divider.setVisible(placement.flagged)
                // Only entries with extra info react to taps
                val clickable = !(info == null || info.isBlank())
                val root = binding.root
                root.isClickable = clickable
                if (info != null && !info.isBlank()) {
                    root.setOnClickListener(HolderClickListener(this, 7, data))
                }
            }
            else -> {
                val item = data as SupportDocumentItem
                val binding = this.binding as TitleSubtitleIconBinding
                val document = item.supportDocument
                binding.titleView.text = document?.title
                val description = binding.documentDescription
                description.text = document?.subtitle
                description.setVisible(!document?.subtitle.isNullOrBlank())
                binding.iconImageView.setVisible(false)
                val details = document?.details
                // Order matters in the else branch: setOnClickListener re-enables clickable even
                // for null, so isClickable = false must come after it. Clearing the listener also
                // stops a recycled row from keeping a previous document's handler.
                if (details != null) {
                    itemView.isClickable = true
                    itemView.setOnClickListener(HolderClickListener(this, 8, details))
                } else {
                    itemView.setOnClickListener(null)
                    itemView.isClickable = false
                }
            }
        }
    }
}
