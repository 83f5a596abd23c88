/*
 * Applies the same pattern as SectionViewHolder: three constructors record layoutType 0, 1 or 2
 * for their binding, and bind switches on it. Type 0 ignores data and only sizes its container,
 * type 1 shows a string resource, and type 2 renders summary text as markdown.
 */
package app.feed.ui

import androidx.databinding.ViewDataBinding
import app.benefits.header.ItemViewHolder
import app.benefits.header.Helpers
import app.support3.SummaryItem
import app.support3.TitleResItem
import app.ui.binding.LinearContainerBinding
import app.ui.binding.SingleTextBinding5
import app.ui.binding.TitleTextBinding
import app.ui2.setMarkdownText

class TextViewHolder : ItemViewHolder {
    private val binding: ViewDataBinding
    private val layoutType: Int
    constructor(binding: LinearContainerBinding) : super(binding.root) {
        layoutType = 0
        this.binding = binding
    }
    constructor(binding: TitleTextBinding) : super(binding.root) {
        layoutType = 1
        this.binding = binding
    }
    constructor(binding: SingleTextBinding5) : super(binding.root) {
        layoutType = 2
        this.binding = binding
    }

    override fun bind(data: Any) {
        when (layoutType) {
            0 -> {
                val binding = this.binding as LinearContainerBinding
                // Sets the height in pixels from minimum_size_56 on every bind; ClaimAdapter uses
                // this type for PlaceholderClaim rows.
                binding.container.layoutParams.height = Helpers.getDimenPixelSize(binding.root, R.dimen.minimum_size_56)
            }
            1 -> {
                val (textRes) = data as TitleResItem
                (binding as TitleTextBinding).titleView.text = itemView.context.getString(textRes)
            }
            else -> {
                // Falls back to the default text when the summary is missing or blank
                var summary = itemView.context.getString(R.string.default_option)
                // Examples: " Hello " is shown trimmed as "Hello"; "   " and null both keep the
                // default_option string.
                val (text) = data as SummaryItem
                if (text != null) {
                    summary = if (!text.isBlank()) text.trim().toString() else summary
                }
                (binding as SingleTextBinding5).textView.setMarkdownText(summary, false)
            }
        }
    }
}
