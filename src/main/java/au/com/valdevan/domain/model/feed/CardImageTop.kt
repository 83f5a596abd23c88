/*
 * Holds a feed card model that can be written to and rebuilt from an Android Parcel, plus
 * view-binding helpers that lay out the matching card views. The Parcel writer and the Parcel
 * creator must read and write the same fields in the same order. The two calculateMaxTextHeight
 * variants start from a maximum card height and subtract the space used by each visible view. They
 * then pass what is left to ButtonLayoutUtils.limitTextLines. setSpanSize and
 * setTextContentConstraints adjust layout weights and ConstraintSet end anchors depending on the
 * grid span and on whether the menu and badge are shown.
 */
package au.com.valdevan.domain.model.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import au.com.valdevan.R
import app.ui.binding.FeedCardBinding5
import app.ui.binding.FeedCardBinding6
import app.adapter.text.ButtonLayoutUtils
import app.benefits.header.Helpers

/**
 * Card model with the image on top; contextMenu is held here but is not passed to BaseImageCard,
 * and sectionBackground defaults to "surface" only when the constructor is called without it.
 */
data class CardImageTop(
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
    image, icon, badgeTitle, caption, title, body, button, secondaryButton, footnote, action, secondaryAction, sectionBackground
) {

    override fun describeContents() = 0

    /**
     * Compares all thirteen constructor properties, including contextMenu, after a same-instance
     * shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardImageTop) return false

        if (image != other.image) return false
        if (icon != other.icon) return false
        if (badgeTitle != other.badgeTitle) return false
        if (caption != other.caption) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (button != other.button) return false
        if (secondaryButton != other.secondaryButton) return false
        if (footnote != other.footnote) return false
        if (action != other.action) return false
        if (contextMenu != other.contextMenu) return false
        if (secondaryAction != other.secondaryAction) return false
        if (sectionBackground != other.sectionBackground) return false

        return true
    }

    /**
     * Combines the same thirteen properties used by equals with the usual 31 multiplier, so equal
     * cards hash alike; a null property contributes 0.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (badgeTitle?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (secondaryButton?.hashCode() ?: 0)
        result = 31 * result + (footnote?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (contextMenu?.hashCode() ?: 0)
        result = 31 * result + (secondaryAction?.hashCode() ?: 0)
        result = 31 * result + (sectionBackground?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardImageTop(image=$image, icon=$icon, badgeTitle=$badgeTitle, caption=$caption, title=$title, body=$body, button=$button, secondaryButton=$secondaryButton, footnote=$footnote, action=$action, contextMenu=$contextMenu, secondaryAction=$secondaryAction, sectionBackground=$sectionBackground)"
    }

    /**
     * The write order is nine strings, then action, contextMenu, secondaryAction and finally
     * sectionBackground; createFromParcel reads in exactly this order, so any change must be
     * mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(icon)
        dest.writeString(badgeTitle)
        dest.writeString(caption)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(button)
        dest.writeString(secondaryButton)
        dest.writeString(footnote)

        // A leading int flag (0 = null, 1 = present) lets the reader tell a missing action apart
        // from a written one.
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }

        if (contextMenu == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list size is written after the presence flag and before the items; for example,
            // a two-item menu writes 1, 2, then two actions, while a null menu writes only 0.
            dest.writeInt(contextMenu!!.size)
            contextMenu!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (secondaryAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            secondaryAction.writeToParcel(dest, flags)
        }

        // Written last; if it was null it reads back as null, because the creator passes it
        // explicitly and so the "surface" default is not applied.
        dest.writeString(sectionBackground)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardImageTop> = object : Parcelable.Creator<CardImageTop> {
            // Kotlin evaluates constructor arguments left to right, which is what keeps these
            // sequential Parcel reads aligned with the writes in writeToParcel.
            override fun createFromParcel(source: Parcel): CardImageTop {
                return CardImageTop(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) parcelableCreator<ActionV2>().createFromParcel(source) else null,
                    if (source.readInt() != 0) {
                        // The size is read only after a non-zero flag and is used both as the
                        // ArrayList capacity and as the loop count.
                        val contextMenuSize = source.readInt()
                        ArrayList<ActionV2>(contextMenuSize).apply {
                            repeat(contextMenuSize) {
                                add(parcelableCreator<ActionV2>().createFromParcel(source))
                            }
                        }
                    } else {
                        null
                    },
                    if (source.readInt() != 0) parcelableCreator<ActionV2>().createFromParcel(source) else null,
                    source.readString()
                )
            }

            // Returns an all-null array of the requested size, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int): Array<CardImageTop?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Works out the vertical space left for the caption, body and footnote texts
 * of the card and limits those texts to it.
 *
 * Starts from the maximum card height minus the dimension subtracted for this layout,
 * then subtracts the spacing (margins, padding) and every visible component
 * (caption title container, buttons, footnote, title, badge) in this order.
 */
internal fun FeedCardBinding5.calculateMaxTextHeight(
    verticalButtonLayout: Boolean
) {
    val context = root.context
    val initialMaxHeight = context.resources.getDimensionPixelSize(R.dimen.max_card_height) -
            context.resources.getDimensionPixelSize(R.dimen.axil_feed_card_top_image_title)

    // Each let step subtracts one piece of spacing or one visible view from the running height.
    // For example, 400 px minus 16 px padding minus twice an 8 px margin leaves 368 px. The result
    // is not clamped, so it can reach limitTextLines as a negative value.
    val availableHeight = cardBinding.actionsLayout.paddingBottom.let { bottomPadding ->
        initialMaxHeight - bottomPadding
    }.let { height ->
        (cardBinding.expandedLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.let { bottomMargin ->
            height - (bottomMargin * 2)
        } ?: height
    }.let { height ->
        if (cardBinding.footerLayout.isVisible) {
            (cardBinding.footerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                val topMargin = it.topMargin
                val bottomMargin = it.bottomMargin
                height - bottomMargin - topMargin
            } ?: height
        } else height
    }.let { height ->
        if (cardBinding.detailLayout.isVisible) {
            // Button height is removed only while detailLayout is visible, and it depends on
            // whether the buttons are stacked vertically.
            val buttonHeight = ButtonLayoutUtils.calculateButtonsHeight(cardBinding.leftButton, cardBinding.rightButton, verticalButtonLayout)
            height - buttonHeight
        } else height
    }.let { height ->
        if (cardBinding.badge.isVisible) {
            // When the badge is visible, this removes the badge's top margin, the priceLayout
            // bottom padding and the divider height, but not the badge's own height.
            val footnoteTopMargin = (cardBinding.badge.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            height - footnoteTopMargin - cardBinding.priceLayout.paddingBottom - cardBinding.materialDivider.height
        } else height
    }.let { height ->
        if (cardBinding.footerText.isVisible) {
            // Footer text height is estimated as lineHeight times lineCount; before the text is
            // laid out, lineCount is 0 and nothing is subtracted.
            height - ((cardBinding.footerText.lineHeight * cardBinding.footerText.lineCount))
        } else height
    }.let { height ->
        if (cardBinding.titleView.isVisible) {
            // Uses the measured title height, which is 0 until the view has been laid out.
            val topMargin = (cardBinding.titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            height - topMargin - cardBinding.titleView.height
        } else height
    }

    // The remaining height limits detailText, subtitleView and badge.
    ButtonLayoutUtils.limitTextLines(cardBinding.detailText, cardBinding.subtitleView, cardBinding.badge, availableHeight)
}

/**
 * Works out the vertical space left for the caption, body and footnote texts
 * of this card layout and limits those texts to it, so they do not overflow
 * the maximum card height.
 */
internal fun FeedCardBinding6.calculateMaxTextHeight(
    verticalButtonLayout: Boolean
) {
    // Unlike the FeedCardBinding5 variant, this starts from the full maximum card height with
    // nothing pre-subtracted.
    val initialMaxHeight = Helpers.getDimenPixelSize(this.root, R.dimen.max_card_height)

    // Removes the content container's top and bottom padding, then the text container's bottom
    // margin once if it has margin params.
    val availableHeight = initialMaxHeight.let { height ->
        height - this.contentContainer.paddingBottom - this.contentContainer.paddingTop
    }.let { height ->
        (this.textContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.let { bottomMargin ->
            height - bottomMargin
        } ?: height
    }.let { height ->
        if (this.buttonContainer.isVisible) {
            val buttonHeight = ButtonLayoutUtils.calculateButtonsHeight(this.primaryButton, this.secondaryButton, verticalButtonLayout)
            height - buttonHeight
        } else height
    }.let { height ->
        if (this.titleView.isVisible) {
            // Title height is estimated from line height times line count, as with the footer text
            // in the other variant.
            height - ((this.titleView.lineHeight * this.titleView.lineCount))
        } else height
    }.let { height ->
        if (this.footnoteView.isVisible) {
            // The footnote's top margin is counted twice, and the divider height is added to it.
            val footerTopMargin = (this.footnoteView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin * 2
            } ?: 0
            height - footerTopMargin - this.dividerView.height
        } else height
    }.let { height ->
        if (this.captionTitleContainer.isVisible) {
            // Both vertical margins of the caption/title container are removed; views without
            // margin params cost nothing here.
            val captionTitleMargin = (this.captionTitleContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                val topMargin = it.topMargin
                val bottomMargin = it.bottomMargin
                topMargin + bottomMargin
            } ?: 0
            height - captionTitleMargin
        } else height
    }.let { height ->
        if (this.badgeView.isVisible) {
            // The badge costs its top margin plus its height, or just its height when it has no
            // margin params.
            val badgeSpace = (this.badgeView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                val topMargin = it.topMargin
                topMargin + this.badgeView.height
            } ?: this.badgeView.height
            height - badgeSpace
        } else height
    }

    // The remaining height limits captionView, bodyView and footnoteView.
    ButtonLayoutUtils.limitTextLines(this.captionView, this.bodyView, this.footnoteView, availableHeight)
}

/**
 * Runs after the current layout pass, so the root's GridLayoutManager.LayoutParams carry the
 * assigned span. The casts throw if the root is not in a grid or the container is not in a
 * LinearLayout. The footer's weightSum becomes the span, while the container gets width 0 and
 * weight 1, so with span 2 it fills half the footer. onSpanSizeSet is called only after these
 * changes.
 */
internal fun FeedCardBinding5.setSpanSize(onSpanSizeSet: () -> Unit) {
    root.post {
        val spanValue = (root.layoutParams as GridLayoutManager.LayoutParams).spanSize
        footer.weightSum = spanValue.toFloat()
        container.layoutParams = (container.layoutParams as LinearLayout.LayoutParams).apply {
            width = 0
            weight = 1f
        }

        onSpanSizeSet()
    }
}

/**
 * Copies textContainer's current constraints, re-anchors the END side of the caption/title
 * container and the badge for one of four menu and badge cases, then writes them back.
 */
internal fun FeedCardBinding6.setTextContentConstraints(showMenu: Boolean, showBadge: Boolean) {
    val set = ConstraintSet()
    set.clone(textContainer)

    // getDimension returns a float, and toInt truncates any fractional pixels.
    val xlMargin = root.context.resources.getDimension(R.dimen.axil_space_xl).toInt()
    val sMargin = root.context.resources.getDimension(R.dimen.axil_space_s).toInt()

    val menu = contextMenuButton
    val badgeView = this.badgeView
    val captionTitle = captionTitleContainer

    when {
        // Both menu and badge shown: the caption runs to the parent end with no margin, and the
        // badge ends at the menu's start.
        showMenu && showBadge -> {
            set.connect(captionTitle.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            set.connect(
                badgeView.id,
                ConstraintSet.END,
                menu.id,
                ConstraintSet.START,
                sMargin
            )
        }

        // Neither shown: the caption ends at the parent end with the extra-large margin.
        !showMenu && !showBadge -> {
            set.connect(
                captionTitle.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                xlMargin
            )
        }

        // Menu only: the caption ends at the menu's start with the small margin, and the badge
        // constraint is left unchanged.
        showMenu -> {
            set.connect(
                captionTitle.id,
                ConstraintSet.END,
                menu.id,
                ConstraintSet.START,
                sMargin
            )
        }

        else -> {
            // Badge only: both the caption and the badge end at the parent end with the small
            // margin.
            set.connect(
                captionTitle.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                sMargin
            )
            set.connect(
                badgeView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                sMargin
            )
        }
    }

    // Constraint changes take effect only once applied back to textContainer.
    set.applyTo(textContainer)
}
