/*
 * Holds a parcelable image-and-gradient feed card model and the view-binding helpers that size and
 * constrain its text. The data class only carries values into BaseImageCard. Each
 * calculateMaxTextHeight starts from one fixed dimension and subtracts the padding, margins and
 * heights of the visible sections. It then hands what is left to limitTextLines as the text
 * budget. It reads laid-out sizes such as height and lineCount, so it belongs after layout.
 * setTextContentConstraints rewires only the header and badge END links. setSpanSize waits for the
 * grid's layout params, then widens the card and runs a callback.
 */
package au.com.valdevan.domain.model.feed

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.adapter.text.ButtonLayoutUtils.calculateButtonsHeight
import app.adapter.text.ButtonLayoutUtils.limitTextLines
import app.benefits.header.Helpers.getDimenPixelSize
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.AbstractFeedCardBinding
import app.ui.binding.CardImageGradientBinding3
import au.com.valdevan.R
import au.com.valdevan.domain.model.ActionV2
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardImageGradient(
    override val image: String?,
    override val icon: String?,
    override val badgeTitle: String?,
    override val caption: String?,
    override val title: String?,
    override val body: String?,
    override val button: String?,
    override val secondaryButton: String?,
    override val footnote: String?,
    override val action: ActionV2?,
    override val contextMenu: List<ActionV2>?,
    override val secondaryAction: ActionV2?,
    override val sectionBackground: String? = "surface",
) : BaseImageCard(
    image = image,
    icon = icon,
    badgeTitle = badgeTitle,
    caption = caption,
    title = title,
    body = body,
    button = button,
    secondaryButton = secondaryButton,
    footnote = footnote,
    action = action,
    secondaryAction = secondaryAction,
    sectionBackground = sectionBackground,
)

/**
 * Works as a running subtraction: for example, a 600px dimension less 16+16 padding gives 568,
 * less an 8px text margin gives 560, and 48px of buttons leaves 512 for the title, body and
 * footnote.
 */
internal fun AbstractFeedCardBinding.calculateMaxTextHeight(verticalButtonLayout: Boolean) {
    val availableHeight = getDimenPixelSize(root, 2131165403) -
            (contentContainer.paddingBottom + contentContainer.paddingTop)

    val afterBody =
        availableHeight - ((textContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    /**
     * A hidden section subtracts 0, and a margin counts as 0 when the view's params are not
     * MarginLayoutParams, so no branch throws on plain LayoutParams.
     */
    val afterHeader = afterBody - if (captionTitleContainer.isVisible) {
        ((captionTitleContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((captionTitleContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    } else {
        0
    }
    val afterButtons = afterHeader - if (buttonContainer.isVisible) {
        calculateButtonsHeight(primaryButton, secondaryButton, verticalButtonLayout)
    } else {
        0
    }
    val afterTerms = afterButtons - if (footnoteText.isVisible) {
        ((footnoteText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                footnoteContainer.paddingBottom + divider.height
    } else {
        0
    }
    /**
     * The caption is charged as lineCount times lineHeight, so two 20px lines remove 40px; before
     * layout lineCount can be 0.
     */
    val afterCaption = afterTerms - if (captionText.isVisible) captionText.lineCount * captionText.lineHeight else 0
    val afterBadge = afterCaption - if (badgeText.isVisible) {
        badgeText.height + ((badgeText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    } else {
        0
    }

    /**
     * The remainder may be zero or negative if the fixed parts outgrow the dimension; it is passed
     * through unchanged.
     */
    limitTextLines(titleText, bodyText, footnoteText, afterBadge)
}

/**
 * Repeats the same subtraction order for the other binding's view names, so a change to one budget
 * usually needs the same change here.
 */
internal fun CardImageGradientBinding3.calculateMaxTextHeight(verticalButtonLayout: Boolean) {
    val availableHeight = getDimenPixelSize(root, 2131165403) -
            (contentLayout.paddingBottom + contentLayout.paddingTop)
    val afterBody =
        availableHeight - ((textContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    val afterHeader = afterBody - if (captionLayout.isVisible) {
        ((captionLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((captionLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    } else {
        0
    }
    val afterButtons = afterHeader - if (buttonLayout.isVisible) {
        calculateButtonsHeight(primaryButton, secondaryButtonView, verticalButtonLayout)
    } else {
        0
    }
    val afterTerms = afterButtons - if (footnoteView.isVisible) {
        ((footnoteView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                footerLayout.paddingBottom + divider.height
    } else {
        0
    }
    val afterCaption = afterTerms - if (captionView.isVisible) captionView.lineCount * captionView.lineHeight else 0
    val afterBadge = afterCaption - if (badgeView.isVisible) {
        badgeView.height + ((badgeView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    } else {
        0
    }
    limitTextLines(titleView, bodyView, footnoteView, afterBadge)
}

/**
 * Covers all four menu and badge combinations; a link not reconnected in a case keeps the value
 * cloned from textContainer.
 */
internal fun AbstractFeedCardBinding.setTextContentConstraints(showMenu: Boolean, showBadge: Boolean) {
    ConstraintSet().apply {
        // Only the END links below change; the clone keeps the others.
        clone(textContainer)
        val margin = root.context.resources.getDimension(R.dimen.feed_text_body_top_margin).toInt()
        val margin05x = root.context.resources.getDimension(R.dimen.section_vertical_padding).toInt()
        if (showMenu && showBadge) {
            connect(captionTitleContainer.id, ConstraintSet.END, contextMenuButton.id, ConstraintSet.START, margin05x)
            connect(badgeText.id, ConstraintSet.END, contextMenuButton.id, ConstraintSet.START, margin05x)
        } else if (!showMenu && !showBadge) {
            connect(captionTitleContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
        } else if (showMenu) {
            connect(captionTitleContainer.id, ConstraintSet.END, contextMenuButton.id, ConstraintSet.START, margin05x)
        } else {
            connect(captionTitleContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin05x)
            connect(badgeText.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin05x)
        }
        applyTo(textContainer)
    }
}

fun CardImageGradientBinding3.setSpanSize(onSpanSizeSet: () -> Unit) {
    // Posted so the root already has its GridLayoutManager params; the cast throws in any other
    // layout manager.
    root.post {
        // The card takes one span's share of the row width.
        sectionLayout.weightSum = (root.layoutParams as GridLayoutManager.LayoutParams).spanSize.toFloat()
        cardRoot.layoutParams = (cardRoot.layoutParams as LinearLayout.LayoutParams).apply {
            // Width 0 lets the weight, not a declared width, decide the card's size; cardRoot must
            // have LinearLayout params or the cast throws.
            width = 0
            weight = 1f
        }
        // The callback runs only after the new weights are set, inside the same posted block.
        onSpanSizeSet()
    }
}
