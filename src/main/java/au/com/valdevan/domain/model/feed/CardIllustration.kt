/*
 * Holds a feed card model that round-trips through a Parcel, plus layout helpers for two card
 * bindings. The Parcel constructor reads fields back in the same order that writeToParcel writes
 * them. Nullable actions carry an int presence flag, and the menu list also carries an item count.
 * The two calculateMaxTextHeight extensions start from a fixed dimension and subtract the
 * paddings, margins and visible views. They pass what remains to limitTextLines. setSpanSize sizes
 * the content to one grid span after layout, and setTextContentConstraints rewires end constraints
 * from the menu and badge flags.
 */
package au.com.valdevan.domain.model.feed

import au.com.valdevan.R
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.CardSectionBinding
import app.ui.binding.IllustrationCardBinding
import app.adapter.text.ButtonLayoutUtils.calculateButtonsHeight
import app.adapter.text.ButtonLayoutUtils.limitTextLines
import app.benefits.header.Helpers.getDimenPixelSize

/**
 * Feed card with an illustration image; both backgrounds default to "surface".
 */
data class CardIllustration(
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
    val cardBackground: String? = "surface"
) : BaseImageCard(
    image, icon, badgeTitle, caption, title, body, button, secondaryButton, footnote,
    action, secondaryAction,
    sectionBackground
) {
    /**
     * Reads each field in exactly the order writeToParcel writes them, so a change to either side
     * must be mirrored in the other, or every later field is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<ActionV2>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            // presence flag, then item count, then each item
            val size = parcel.readInt()
            // A count of zero gives an empty list, which stays distinct from null because null is
            // encoded by a presence flag of 0.
            ArrayList<ActionV2>(size).apply {
                repeat(size) { add(parcelableCreator<ActionV2>().createFromParcel(parcel)) }
            }
        } else null,
        if (parcel.readInt() != 0) parcelableCreator<ActionV2>().createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Writes nine strings, then an int flag of 1 or 0 for action, contextMenu and secondaryAction,
     * with the payload only after a 1, then the two backgrounds. For example, a null action with a
     * two-item menu writes 0, then 1, 2, item, item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(icon)
        parcel.writeString(badgeTitle)
        parcel.writeString(caption)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(button)
        parcel.writeString(secondaryButton)
        parcel.writeString(footnote)
        if (action != null) {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The size is written before the items so the reader knows how many to create.
        if (contextMenu != null) {
            parcel.writeInt(1)
            parcel.writeInt(contextMenu.size)
            for (item in contextMenu) {
                item.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (secondaryAction != null) {
            parcel.writeInt(1)
            secondaryAction.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(sectionBackground)
        parcel.writeString(cardBackground)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild the class from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardIllustration> {
            override fun createFromParcel(parcel: Parcel): CardIllustration = CardIllustration(parcel)
            override fun newArray(size: Int): Array<CardIllustration?> = arrayOfNulls(size)
        }
    }
}

/**
 * Each step subtracts one visible piece from the height. For example, 400 minus paddings of 16 and
 * 16 gives 368, a margin of 8 gives 360, and buttons of 48 give 312.
 */
internal fun IllustrationCardBinding.calculateMaxTextHeight(verticalButtonLayout: Boolean) {
    // The starting height is one dimension resource minus another, in pixels.
    val availableHeight = root.context.resources.let {
        it.getDimensionPixelSize(2131165403) -
                it.getDimensionPixelSize(2131165408)
    }

    with(illustrationBinding) {
        val actionLayoutHeight = availableHeight -
                contentContainer.paddingBottom - contentContainer.paddingTop
        val afterFooter = actionLayoutHeight -
                ((textContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        // Buttons count only when their container is visible, and their height depends on the
        // verticalButtonLayout flag passed through.
        val afterButtons = afterFooter - if (buttonContainer.isVisible) {
            calculateButtonsHeight(
                primaryButton,
                secondaryButton,
                verticalButtonLayout
            )
        } else {
            0
        }

        // Both the top and bottom margins count here, and a view without MarginLayoutParams adds
        // 0.
        val spaceBetweenButtonAndTips = if (captionTitleContainer.isVisible) {
            val lp = captionTitleContainer.layoutParams as? ViewGroup.MarginLayoutParams
            (lp?.bottomMargin ?: 0) + (lp?.topMargin ?: 0)
        } else {
            0
        }
        val afterFeatureTips = afterButtons - spaceBetweenButtonAndTips

        // This adds the footnote's top margin, the container's bottom padding and the divider's
        // current height, which is 0 until the divider has been laid out.
        val spaceBetweenFeatureAndTerms = if (footnoteText.isVisible) {
            footnoteText.layoutParams.let {
                val marginTop = if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0
                marginTop + footnoteContainer.paddingBottom + divider.height
            }
        } else {
            0
        }
        val afterTerms = afterFeatureTips - spaceBetweenFeatureAndTerms

        // lineCount times lineHeight gives the height of the title's wrapped text, and is 0 before
        // the text is laid out.
        val captionTextHeight = if (titleText.isVisible) {
            (titleText.lineCount * titleText.lineHeight)
        } else {
            0
        }
        val afterTitle = afterTerms - captionTextHeight

        // The badge takes its measured height plus its top margin.
        val afterHeader = afterTitle - badgeText.run {
            if (badgeText.isVisible) {
                height + ((badgeText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            } else {
                0
            }
        }

        // No clamping happens here, so if the fixed parts exceed the height, a negative value
        // reaches limitTextLines unchanged.
        limitTextLines(captionText, bodyText, footnoteText, afterHeader)
    }
}

/**
 * This runs the same subtraction chain for the section card, starting from one dimension minus
 * secondaryLayout's vertical padding.
 */
internal fun CardSectionBinding.calculateMaxTextHeight(verticalButtonLayout: Boolean) {
    val availableHeight = getDimenPixelSize(root, 2131165403) -
            (secondaryLayout.paddingBottom + secondaryLayout.paddingTop)

    val afterBody =
        availableHeight - ((footerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    // primaryLayout removes only its top and bottom margins, not its own height.
    val afterHeader = afterBody - primaryLayout
        .run {
            if (isVisible) {
                ((primaryLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0) +
                        ((primaryLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            } else {
                0
            }
        }
    val afterButtons = afterHeader - if (contentLayout.isVisible) {
        calculateButtonsHeight(
            secondaryButtonView,
            tertiaryButtonView,
            verticalButtonLayout
        )
    } else {
        0
    }
    // Visibility of countView decides whether its top margin, actionLayout's bottom padding and
    // the divider height are subtracted.
    val spaceBetweenButtonAndTerms = countView.run {
        if (isVisible) {
            ((countView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    actionLayout.paddingBottom +
                    dividerView.height
        } else {
            0
        }
    }
    val afterTerms = afterButtons - spaceBetweenButtonAndTerms

    val captionTextHeight = if (labelView.isVisible) {
        (labelView.lineCount * labelView.lineHeight)
    } else {
        0
    }
    val afterTitle = afterTerms - captionTextHeight

    val afterPrices = afterTitle - titleView.run {
        if (titleView.isVisible) {
            height + ((titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        } else {
            0
        }
    }

    // countView is both a gate for the spacing above and one of the views whose lines are limited.
    limitTextLines(
        descriptionView,
        subtitleView,
        countView,
        afterPrices
    )
}

/**
 * Posting waits until root is laid out, so its layoutParams are GridLayoutManager.LayoutParams
 * with spanSize set. The cast throws if root is not managed by a GridLayoutManager.
 */
fun IllustrationCardBinding.setSpanSize(onSpanSizeSet: () -> Unit) {
    root.post {
        with(root.layoutParams as GridLayoutManager.LayoutParams) {
            // The content takes one span's share of the row width
            backgroundView.weightSum = spanSize.toFloat()
            (contentLayout.layoutParams as LinearLayout.LayoutParams)
                .run {
                    // With weightSum equal to spanSize and weight 1, the content gets 1/spanSize
                    // of the width; a spanSize of 3 gives a third.
                    width = 0
                    weight = 1f
                    // Reassigning layoutParams makes the view request a new layout with the
                    // changed weight.
                    contentLayout.layoutParams = this
                }

            // The callback runs inside the posted block, after the new params are applied.
            onSpanSizeSet()
        }
    }
}

internal fun CardSectionBinding.setTextContentConstraints(showMenu: Boolean, showBadge: Boolean) {
    ConstraintSet().apply {
        // Cloning copies footerLayout's existing constraints so that only the connections below
        // change. applyTo writes them back.
        clone(footerLayout)

        root.context.resources.apply {
            val margin = getDimension(R.dimen.feed_text_body_top_margin).toInt()
            val margin05x = getDimension(R.dimen.section_vertical_padding).toInt()

            // With both menu and badge, primaryLayout reaches the parent end without a margin, and
            // titleView stops margin05x before primaryButtonView.
            if (showMenu && showBadge) {
                connect(primaryLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(titleView.id, ConstraintSet.END, primaryButtonView.id, ConstraintSet.START, margin05x)
            } else if (!showMenu && !showBadge) {
                // With neither shown, primaryLayout reaches the parent end using the larger body
                // margin.
                connect(primaryLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
            } else if (showMenu) {
                // With only the menu, primaryLayout ends margin05x before primaryButtonView.
                connect(primaryLayout.id, ConstraintSet.END, primaryButtonView.id, ConstraintSet.START, margin05x)
            } else {
                // With only the badge, both primaryLayout and titleView end margin05x from the
                // parent.
                connect(primaryLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin05x)
                connect(titleView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin05x)
            }
            applyTo(footerLayout)
        }
    }
}
