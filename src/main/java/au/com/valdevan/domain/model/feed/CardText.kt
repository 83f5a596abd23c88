/*
 * Describes a text-only feed card that can be parcelled, and sizes and lays out its views on two
 * kinds of binding. CardText holds optional strings, up to two actions and a context menu list,
 * and hands most of them to BaseCard. The calculateMaxTextHeight functions subtract the measured
 * heights, margins and paddings of the surrounding views from a fixed maximum, and pass what is
 * left to limitTextLines. Because they read measured sizes, they give useful results only after
 * layout. The setTextContentConstraints functions rewire the end side of the caption and title
 * container, and on FeedCardBaseBinding also the badge, by icon and context-menu state.
 * setSpanSize turns the grid span into a layout weight.
 */
package au.com.valdevan.domain.model.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2
import androidx.constraintlayout.widget.ConstraintSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import au.com.valdevan.R
import app.ui.binding.CardTextBinding2
import app.ui.binding.FeedCardBaseBinding
import app.resources3.getDimenPixelSize
import app.adapter.text.ButtonLayoutUtils.calculateButtonsHeight
import app.adapter.text.ButtonLayoutUtils.limitTextLines

/**
 * Defaults make a card with no sectionBackground argument use "surface" and no contextMenu
 * argument use an empty list. contextMenu is not passed to BaseCard, so only this class stores it.
 */
data class CardText(
    override val icon: String?,
    override val badgeTitle: String?,
    override val caption: String?,
    override val title: String?,
    override val body: String?,
    override val button: String?,
    override val secondaryButton: String?,
    override val footnote: String?,
    override val action: ActionV2?,
    override val secondaryAction: ActionV2?,
    override val sectionBackground: String? = "surface",
    override val contextMenu: List<ActionV2>? = emptyList()

) : BaseCard(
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
    sectionBackground = sectionBackground
) {

    /**
     * Content counts as shown if any one of the text container, button or icon flags from BaseCard
     * is true.
     */
    override val showContent: Boolean
        get() = showTextContainer || showButton || showIcon

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in CREATOR.createFromParcel field for field.
     * Any reordering or added field on one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(badgeTitle)
        dest.writeString(caption)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(button)
        dest.writeString(secondaryButton)
        dest.writeString(footnote)
        // Each nullable action is written as an int presence flag: 0 for null, or 1 followed by
        // the action's own parcel data. The reader checks this flag before calling the ActionV2
        // creator.
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action?.writeToParcel(dest, flags)
        }
        if (secondaryAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            secondaryAction?.writeToParcel(dest, flags)
        }
        dest.writeString(sectionBackground)
        // The context menu is written as a presence flag, then the size, then each item. For
        // example, two actions give 1, 2, item, item, an empty list gives 1, 0, and null gives
        // just 0.
        if (contextMenu == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contextMenu?.size ?: 0)
            contextMenu?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardText> = object : Parcelable.Creator<CardText> {
            // Rebuilds the card in the same field order used by writeToParcel. A null read for
            // sectionBackground or contextMenu stays null here, because the constructor defaults
            // apply only to omitted arguments.
            override fun createFromParcel(parcel: Parcel): CardText {
                return CardText(
                    icon = parcel.readString(),
                    badgeTitle = parcel.readString(),
                    caption = parcel.readString(),
                    title = parcel.readString(),
                    body = parcel.readString(),
                    button = parcel.readString(),
                    secondaryButton = parcel.readString(),
                    footnote = parcel.readString(),
                    action = if (parcel.readInt() == 0) null else parcelableCreator<ActionV2>().createFromParcel(
                        parcel
                    ),
                    secondaryAction = if (parcel.readInt() == 0) null else parcelableCreator<ActionV2>().createFromParcel(
                        parcel
                    ),
                    sectionBackground = parcel.readString(),
                    contextMenu = if (parcel.readInt() == 0) null else {
                        // Reads exactly the number of items written for the size, so the parcel
                        // position ends right after the last menu item.
                        val size = parcel.readInt()
                        ArrayList<ActionV2>(size).apply {
                            for (i in 0 until size) {
                                add(parcelableCreator<ActionV2>().createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CardText?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Starts from the max text height dimension and subtracts each view's height or margins, counting
 * optional views only when visible. For example, a 400px maximum with a 40px icon and 8px top
 * margin leaves 352px before the padding steps. The result is what remains for caption, body and
 * footnote.
 */
fun CardTextBinding2.calculateMaxTextHeight(verticalButtonLayout: Boolean): Int {
    val maxSectionHeight = root.getDimenPixelSize(R.dimen.feed_card_text_max_height)
    // Heights are read from the views' current measurements, so if layout has not run yet they
    // count as 0 and leave more room than there will be.
    var heightLeftAfterOtherViews = maxSectionHeight

    // Views that are always present
    heightLeftAfterOtherViews -= mSectionSpacer.iconView.height + ((mSectionSpacer.iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    heightLeftAfterOtherViews -= mSectionSpacer.contentLayout.paddingBottom + mSectionSpacer.contentLayout.paddingTop
    heightLeftAfterOtherViews -= (mSectionSpacer.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    // Caption: Height = top + bottom margin, or 0 if not present.
    heightLeftAfterOtherViews -= if (mSectionSpacer.captionTitleContainer.isVisible) {
        ((mSectionSpacer.captionTitleContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((mSectionSpacer.captionTitleContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    } else {
        0
    }
    heightLeftAfterOtherViews -= mSectionSpacer.rootLayout.paddingTop + mSectionSpacer.rootLayout.paddingBottom

    // Body text view
    heightLeftAfterOtherViews -= (mSectionSpacer.bodyView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    // Buttons view
    heightLeftAfterOtherViews -= if (mSectionSpacer.buttonContainer.isVisible) {
        calculateButtonsHeight(mSectionSpacer.primaryButton, mSectionSpacer.secondaryButton, verticalButtonLayout) + ((mSectionSpacer.buttonContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    } else {
        0
    }

    // Footnote
    heightLeftAfterOtherViews -= if (mSectionSpacer.footnoteView.isVisible) {
        mSectionSpacer.footnoteView.height + ((mSectionSpacer.footnoteView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    } else {
        0
    }

    // Title
    heightLeftAfterOtherViews -= if (mSectionSpacer.titleView.isVisible) {
        // The title counts as line count times line height, ignoring its padding. For example, 2
        // lines of 24px remove 48px.
        mSectionSpacer.titleView.run { lineCount * lineHeight }
    } else {
        0
    }

    // Badge
    heightLeftAfterOtherViews -= if (mSectionSpacer.badgeView.isVisible) {
        mSectionSpacer.badgeView.height + ((mSectionSpacer.badgeView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    } else {
        0
    }

    val maxTextHeight = heightLeftAfterOtherViews
    // limitTextLines receives the raw remainder, which can be negative when the other views
    // already exceed the maximum. Only the returned value below is clamped.
    limitTextLines(mSectionSpacer.captionView, mSectionSpacer.bodyView, mSectionSpacer.footnoteView, maxTextHeight)

    // A negative remainder is returned as 0, so callers never get a negative height.
    return maxTextHeight.coerceAtLeast(0)
}

// Constraint sides: 7 = end, 6 = start; target 0 = parent
fun CardTextBinding2.setTextContentConstraints(showIcon: Boolean) {
    val constraintSet = ConstraintSet()

    val iconStartOffset = root.context.resources.getDimension(R.dimen.feed_card_icon_start_offset).toInt()
    val textOffsetWithIcon = root.context.resources.getDimension(R.dimen.feed_card_text_offset_with_icon).toInt()

    // Cloning copies the layout's current constraints, so only the connection changed below
    // differs when the set is applied back.
    constraintSet.clone(mSectionSpacer.contentLayout)

    // With an icon, the container's end goes to the parent end with the icon start offset as
    // margin. Without one, it goes to the more button's start with the text offset.
    if (showIcon) {
        constraintSet.connect(
            mSectionSpacer.captionTitleContainer.id, 7,
            0, 7, iconStartOffset
        )
    } else {
        constraintSet.connect(
            mSectionSpacer.captionTitleContainer.id, 7,
            mSectionSpacer.moreButton.id, 6, textOffsetWithIcon
        )
    }

    constraintSet.applyTo(mSectionSpacer.contentLayout)
}

/**
 * Sets the end side of both the caption and title container and the badge on the shared text
 * binding, so the two views line up on the same right edge.
 */
fun FeedCardBaseBinding.setTextContentConstraints(showContextMenu: Boolean, showIcon: Boolean) {
    val constraintSet = ConstraintSet()

    val iconStartOffset = root.getDimenPixelSize(R.dimen.feed_card_icon_start_offset)
    val textOffsetWithIcon = root.context.resources.getDimensionPixelOffset(R.dimen.feed_card_text_offset_with_icon)

    constraintSet.clone(textBinding.contentLayout)

    // The parent-end connection is used whenever there is no context menu, whatever showIcon is.
    // Only a shown menu without an icon ends the views at the more button.
    if (showContextMenu) {
        if (showIcon) {
            constraintSet.connect(
                textBinding.captionTitleContainer.id, 7,
                0, 7, iconStartOffset
            )
            constraintSet.connect(
                textBinding.badgeView.id, 7,
                0, 7, iconStartOffset
            )
        } else {
            constraintSet.connect(
                textBinding.captionTitleContainer.id, 7,
                textBinding.moreButton.id, 6, textOffsetWithIcon
            )
            constraintSet.connect(
                textBinding.badgeView.id, 7,
                textBinding.moreButton.id, 6, textOffsetWithIcon
            )

        }
    } else {
        constraintSet.connect(
            textBinding.captionTitleContainer.id, 7,
            0, 7, iconStartOffset
        )
        constraintSet.connect(
            textBinding.badgeView.id, 7,
            0, 7, iconStartOffset
        )
    }

    constraintSet.applyTo(textBinding.contentLayout)
}

/**
 * Uses the same subtraction scheme as the CardTextBinding2 version with some differences. The
 * icon's top margin and the caption's bottom margin are not counted, the footnote adds its
 * container's bottom padding, and nothing is returned, so the only effect is the call to
 * limitTextLines.
 */
fun FeedCardBaseBinding.calculateMaxTextHeight(verticalButtonLayout: Boolean) {
    val maxSectionHeight = root.getDimenPixelSize(R.dimen.feed_card_text_max_height)
    var heightLeftAfterOtherViews = maxSectionHeight

    // Views that are always present
    heightLeftAfterOtherViews -= textBinding.iconView.height
    heightLeftAfterOtherViews -= textBinding.contentLayout.paddingBottom + textBinding.contentLayout.paddingTop
    heightLeftAfterOtherViews -= (textBinding.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    // Caption: Height = margin top, or 0 if not present.
    heightLeftAfterOtherViews -= if (textBinding.captionTitleContainer.isVisible) {
        (textBinding.captionTitleContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    } else {
        0
    }
    heightLeftAfterOtherViews -= textBinding.rootLayout.paddingTop + textBinding.rootLayout.paddingBottom

    // Body text view
    heightLeftAfterOtherViews -= (textBinding.bodyView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    // Buttons view
    heightLeftAfterOtherViews -= if (textBinding.buttonContainer.isVisible) {
        calculateButtonsHeight(textBinding.primaryButton, textBinding.secondaryButton, verticalButtonLayout) + ((textBinding.buttonContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    } else {
        0
    }

    // Footnote: Height = height + margin top + padding bottom of its container
    heightLeftAfterOtherViews -= if (textBinding.footnoteView.isVisible) {
        // The footnote costs its height, its top margin and the bottom padding of
        // footnoteContainer. For example, 20 + 8 + 12 removes 40px.
        textBinding.footnoteView.height +
                ((textBinding.footnoteView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                textBinding.footnoteContainer.paddingBottom
    } else {
        0
    }

    // Title
    heightLeftAfterOtherViews -= if (textBinding.titleView.isVisible) {
        textBinding.titleView.run { lineCount * lineHeight }
    } else {
        0
    }

    // Badge
    heightLeftAfterOtherViews -= if (textBinding.badgeView.isVisible) {
        textBinding.badgeView.height +
                ((textBinding.badgeView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    } else {
        0
    }

    val maxTextHeight = heightLeftAfterOtherViews
    // As in the other version, the value passed may be negative when the fixed views take more
    // than the maximum.
    limitTextLines(textBinding.captionView, textBinding.bodyView, textBinding.footnoteView, maxTextHeight)
}

// region Post the addition of the spanSize to ViewLayoutParams call to resize the section container to reflect that.
fun CardTextBinding2.setSpanSize(onSpanSizeSet: () -> Unit) {
    // Posting defers the work until the root has been attached and given grid layout params. The
    // cast throws if the root's params are not GridLayoutManager.LayoutParams.
    root.post {
        val spanSize = (root.layoutParams as GridLayoutManager.LayoutParams).spanSize
        // The weight sum equals the span size and the section gets weight 1, so the section takes
        // one span's share. A span size of 2 gives half the container and 3 gives a third.
        mContentContainer.weightSum = spanSize.toFloat()
        mSectionContainer.updateLayoutParams<LinearLayout.LayoutParams> {
            // Width 0 lets the weight alone decide the section's width in a horizontal
            // LinearLayout, instead of adding to a measured width.
            width = 0
            weight = 1.0f
        }

        // The callback runs only after the weights are set, inside the posted block, so it sees
        // the resized section, but only on a later frame than the setSpanSize call.
        onSpanSizeSet.invoke()
    }
}
// endregion
