/*
 * Builds a disclaimer row's fixed content once, when the holder is created: the read-more phrase
 * inside the checklist text becomes a theme-colored span that runs the checklist callback when
 * tapped. The adapter fills the secondary text with policy links on each bind.
 */
package app.ui4

import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionClickableSpan
import app.ui.binding.TextPairBaseBinding
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue

class DisclaimerViewHolder internal constructor(
    internal val binding: TextPairBaseBinding,
    internal val onPolicyTermClicked: (String) -> Unit,
    onChecklistClicked: SummaryCallback,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val resources = binding.root.context

        val checklist = resources.getString(R.string.documents_checklist)
        val forReadMore = resources.getString(R.string.for_read_more_text)
        val spannableString = SpannableString(checklist)
        // The checklist string must contain the read-more string; otherwise start is -1 and
        // setSpan throws.
        val start = checklist.indexOf(forReadMore)
        val end = start + forReadMore.length
        spannableString.setSpan(
            ActionClickableSpan(onChecklistClicked),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val typedValue = TypedValue()
        // Follows references so typedValue.data holds the resolved color.
        resources.theme.resolveAttribute(R.attr.titleTextColor, typedValue, true)
        spannableString.setSpan(
            ForegroundColorSpan(typedValue.data),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.primaryText.apply {
            // LinkMovementMethod is what routes taps to clickable spans, and the transparent
            // highlight hides the tint drawn on a tapped link.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }

        binding.secondaryText.apply {
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
