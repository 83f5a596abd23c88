/*
 * Sizes the text and button area of a feed card. calculateButtonsHeight measures buttons from
 * their line height, line count and padding. limitTextLines shares a height budget out line by
 * line among caption, body and footnote, then writes the resulting maxLines.
 * layoutButtonsAfterPost queues a ButtonArrangeTask on the container. Visibility is compared
 * against 0 (View.VISIBLE), so invisible and gone views are treated alike.
 */
package app.adapter.text

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.ui.ButtonArrangeTask
import app.ui2.TextViewUtils

/**
 * Button layout logic.
 * Handles: button container height calculation, text line limiting, post-layout arrangement.
 */
object ButtonLayoutUtils {

    /** Calculate total button container height */
    @JvmStatic fun `calculateButtonsHeight`(primaryButton: Button, secondaryButton: Button, additionalText: Boolean): Int {
        // Height is line height times current line count plus vertical padding. For example, 40 px
        // lines, 2 lines and 12 px padding on each side give 104. The line count comes from the
        // last layout, so it is 0 for a button that has not been laid out yet.
        val primaryHeight = primaryButton.getLineHeight() * primaryButton.getLineCount() + primaryButton.getPaddingTop() + primaryButton.getPaddingBottom()
        val secondaryHeight = secondaryButton.getLineHeight() * secondaryButton.getLineCount() + secondaryButton.getPaddingTop() + secondaryButton.getPaddingBottom()
        var visibleCount = 0
        // With exactly one visible button the primary height is returned. With two, a height is
        // returned only when additionalText is set: both heights plus the stacked gap. Every other
        // case gives 0.
        if (primaryButton.getVisibility() == 0) visibleCount++
        if (secondaryButton.getVisibility() == 0) visibleCount++
        return if (visibleCount == 1) primaryHeight
        else if (visibleCount == 2 && additionalText) primaryHeight + secondaryHeight + primaryButton.getContext().getResources().getDimensionPixelSize(R.dimen.feed_buttons_stacked_gap)
        else 0
    }

    /** Limit text lines of caption, body and footnote to fit the available height */
    @JvmStatic fun `limitTextLines`(caption: TextView, body: TextView, footnote: TextView, totalHeight: Int) {
        // Each visible view starts with one reserved line. A hidden view gets a zero line count
        // and zero line height, so the rounds below never grow it.
        var captionLineCount = caption.getLineCount()
        val captionLineHeight: Double
        var captionLines: Int
        if (caption.getVisibility() == 0) { captionLineHeight = caption.getLineHeight().toDouble(); captionLines = 1 } else { captionLineCount = 0; captionLines = 0; captionLineHeight = 0.0 }
        var bodyLineCount = body.getLineCount()
        val bodyLineHeight: Double
        var bodyLines: Int
        if (body.getVisibility() == 0) { bodyLineHeight = body.getLineHeight().toDouble(); bodyLines = 1 } else { bodyLineCount = 0; bodyLines = 0; bodyLineHeight = 0.0 }
        var footnoteLineCount = footnote.getLineCount()
        val footnoteLineHeight: Double
        var footnoteLines = 0
        if (footnote.getVisibility() == 0) { footnoteLineHeight = footnote.getLineHeight().toDouble(); footnoteLines = 1 } else { footnoteLineCount = 0; footnoteLineHeight = 0.0 }

        // Limit line count gradually: each visible view gets one more line per round while space remains
        var remainingHeight = totalHeight - captionLines * captionLineHeight - bodyLines * bodyLineHeight - footnoteLines * footnoteLineHeight

        // Round-robin: caption, body and footnote each take one more line if they have text left
        // and the remainder is strictly greater than their line height. Example: a budget of 200
        // with line heights 30/40/20 and line counts 3/5/1 leaves 110 after the reserved lines.
        // Round one gives caption 2 and body 2 (40 left), round two gives caption 3 (10 left), and
        // round three changes nothing and stops at 3/2/1. If the reserved lines already exceed the
        // budget, every visible view keeps one line.
        while (remainingHeight > 0.0) {
            val prevRemaining = remainingHeight
            if (captionLines < captionLineCount && remainingHeight > captionLineHeight) { captionLines++; remainingHeight -= captionLineHeight }
            if (bodyLines < bodyLineCount && remainingHeight > bodyLineHeight) { bodyLines++; remainingHeight -= bodyLineHeight }
            if (footnoteLines < footnoteLineCount && remainingHeight > footnoteLineHeight) { footnoteLines++; remainingHeight -= footnoteLineHeight }
            // Without this break, a remainder smaller than every line height would loop forever.
            if (prevRemaining == remainingHeight) break
        }

        // Try adding more lines to fit remaining space
        while (body.getVisibility() == 0 && remainingHeight > bodyLineHeight && TextViewUtils.isEllipsized(body)) { remainingHeight -= bodyLineHeight; bodyLines++; body.setMaxLines(bodyLines) }
        while (caption.getVisibility() == 0 && remainingHeight > captionLineHeight && TextViewUtils.isEllipsized(caption)) { remainingHeight -= captionLineHeight; captionLines++; caption.setMaxLines(captionLines) }
        while (footnote.getVisibility() == 0 && remainingHeight > footnoteLineHeight && TextViewUtils.isEllipsized(footnote)) { remainingHeight -= footnoteLineHeight; footnoteLines++; footnote.setMaxLines(footnoteLines) }

        // Applies the final counts, including those from the rounds; a hidden view gets
        // setMaxLines(0).
        caption.setMaxLines(captionLines)
        body.setMaxLines(bodyLines)
        footnote.setMaxLines(footnoteLines)
    }

    /** Post-layout button arrangement */
    @JvmStatic fun `layoutButtonsAfterPost`(buttonContainer: ConstraintLayout, primaryButton: Button, secondaryButton: Button, callback: ((Boolean) -> Unit)?) {
        val margin = buttonContainer.getContext().getResources().getDimensionPixelSize(R.dimen.feed_buttons_side_margin)
        val gap = buttonContainer.getContext().getResources().getDimensionPixelSize(R.dimen.feed_buttons_stacked_gap)
        // Mutable flag shared with the task. Note that the task receives the secondary button
        // before the primary one.
        val counter = kotlin.jvm.internal.Ref.BooleanRef()
        // post defers the arrangement to the container's message queue, after the current layout
        // pass, so measured sizes are available to it. The callback may be null.
        buttonContainer.post(ButtonArrangeTask(buttonContainer, secondaryButton, primaryButton, margin, counter, gap, callback))
    }
}
