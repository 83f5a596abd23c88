/*
 * Defines a feed card with its image at the bottom that Android can pass around through a Parcel,
 * plus view-binding helpers for that card's layout. The Parcel constructor reads values in exactly
 * the order writeToParcel writes them, so the two must change together. The two
 * calculateMaxTextHeight helpers start from a fixed pixel budget, subtract each visible element's
 * height or margins, and give what remains to ButtonLayoutUtils.limitTextLines. setSpanSize defers
 * its work with a post to the root view, then sizes the content and button rows from the grid span
 * and calls the callback.
 */
package au.com.valdevan.domain.model.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.text.ButtonLayoutUtils
import app.benefits.header.Helpers
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.binding.FeedCardAbstractBinding
import app.ui.binding.ImageCardBinding
import au.com.valdevan.R

/**
 * The parent receives every field except contextMenu, which is kept only in this class and in its
 * Parcel data.
 */
data class CardImageBottom(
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
    override val sectionBackground: String? = "surface"
) : BaseImageCard(
    image,
    icon,
    badgeTitle,
    caption,
    title,
    body,
    button,
    secondaryButton,
    footnote,
    action,
    secondaryAction,
    sectionBackground
) {
    /**
     * Computed on every read from the base class's showButton and showFootnote, so it always
     * tracks them and is not written to the Parcel.
     */
    val showMaterialBar: Boolean
        get() = showButton || showFootnote

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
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
        parcel.readInt().let { if (it == 0) null else parcelableCreator<ActionV2>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<ActionV2>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<ActionV2>().createFromParcel(parcel) },
        parcel.readString()
    )

    /**
     * The order here is the wire format. For example, a contextMenu of two items writes 1, then 2,
     * then both ActionV2 payloads, while a null one writes a single 0. Any field added or moved
     * must be mirrored in the Parcel constructor, or later reads shift and decode the wrong
     * values.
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
        if (action == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }
        if (contextMenu == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(contextMenu.size)
            contextMenu.forEach { it.writeToParcel(dest, flags) }
        }
        if (secondaryAction == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            secondaryAction.writeToParcel(dest, flags)
        }
        dest.writeString(sectionBackground)
    }

    /**
     * Zero means the Parcel data holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Both Parcel reads are routed to the secondary constructor, so this is the only decoding
     * path.
     */
    class Creator : Parcelable.Creator<CardImageBottom> {
        override fun createFromParcel(parcel: Parcel) = CardImageBottom(parcel)
        override fun newArray(size: Int): Array<CardImageBottom?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardImageBottom> = Creator()
    }
}

/**
 * Measured values such as height and lineCount are 0 until a layout pass, so this should run after
 * the views are laid out. Nothing clamps the result, so the budget can drop below zero.
 */
fun ImageCardBinding.calculateMaxTextHeight(verticalButtonLayout: Boolean) {
    val context = root.context

    // The starting budget is the image maximum minus the minimum text area. For example, 400px
    // minus 80px leaves 320px. Padding of 16px top and bottom then leaves 288px.
    val imageContainerHeight =
        context.resources.getDimensionPixelSize(R.dimen.max_image_height) - context.resources.getDimensionPixelSize(R.dimen.minimal_text_container_height)

    // Every measured view here comes from the included layout, not from this binding's own root
    // children.
    val childContainer = includedBinding
    //1. Deduct padding of the parent container
    var totalAvailableHeight =
        imageContainerHeight - (childContainer.textContainer.paddingTop + childContainer.textContainer.paddingBottom)

    //2. Deduct bottom margin of the image
    with(childContainer.image) {
        val imageParams = layoutParams as? ViewGroup.MarginLayoutParams
        totalAvailableHeight -= (imageParams?.bottomMargin ?: 0)
    }

    //3. Deduct margins of the caption container if visible
    with(childContainer.captionTitleContainer) {
        // Only the caption container's margins are deducted, not its height, so its text lines
        // stay inside the budget that limitTextLines shares out.
        val captionHeight = if (visibility == View.VISIBLE) {
            ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        } else 0
        totalAvailableHeight -= captionHeight
    }

    //4. Deduct height of action buttons if they are visible
    with(childContainer.buttonContainer) {
        val buttonsHeight = if (visibility == View.VISIBLE) {
            // In vertical layouts the flag tells the helper to account for extra text. The
            // container's bottom margin is added on top, unlike in the FeedCardAbstractBinding
            // version.
            val buttonsSize = ButtonLayoutUtils.calculateButtonsHeight(
                primaryButton = childContainer.primaryButton,
                secondaryButton = childContainer.secondaryButton,
                additionalText = verticalButtonLayout
            )
            (buttonsSize + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))
        } else 0
        totalAvailableHeight -= buttonsHeight
    }

    //5. Deduct height of title height if visible
    with(childContainer.titleText) {
        // The title height is estimated as laid-out lines times line height. A 2-line title with a
        // 24px line height takes 48px.
        val heightOfTitleText =
            if (visibility == View.VISIBLE) lineCount * childContainer.titleText.lineHeight else 0
        totalAvailableHeight -= heightOfTitleText
    }

    //6. Deduct footnote margins and footer divider height if footnote is visible
    with(childContainer.footnoteText) {
        // The footnote's top margin is counted twice and the divider's measured height is added.
        // With a 12px margin and a 1px divider, that removes 25px.
        val heightOfFooter =
            if (visibility == View.VISIBLE) (((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0) * 2) + childContainer.divider.height else 0
        totalAvailableHeight -= heightOfFooter
    }

    //7. Deduct height of badge text if visible
    with(childContainer.badgeText) {
        // The badge's measured height plus its top margin, for example 20 + 8 = 28px.
        val heightOfBadge =
            if (visibility == View.VISIBLE) (height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0)) else 0
        totalAvailableHeight -= heightOfBadge
    }


    val captionText = childContainer.captionText
    val bodyText = childContainer.bodyText
    val titleText = childContainer.footnoteText

    // Caption, body and footnote views get whatever budget is left after all the deductions above.
    ButtonLayoutUtils.limitTextLines(captionText, bodyText, titleText, totalAvailableHeight)
}

/**
 * Unlike the ImageCardBinding version, the budget starts from the full max_image_height with
 * nothing subtracted for a minimum text area. Because each step only subtracts, the different step
 * order does not change the result.
 */
fun FeedCardAbstractBinding.calculateMaxTextHeight(verticalButtonLayout: Boolean) {
    var totalAvailableHeight = Helpers.getDimenPixelSize(root, R.dimen.max_image_height)
    totalAvailableHeight =
        totalAvailableHeight - (textContainer.paddingTop + textContainer.paddingBottom)

    //1. Deduct bottom margin of the image
    with(image) {
        val imageParams = layoutParams as? ViewGroup.MarginLayoutParams
        totalAvailableHeight -= (imageParams?.bottomMargin ?: 0)
    }

    //2. Deduct margins of the caption container if visible
    with(captionLayout) {
        val captionHeight = if (visibility == View.VISIBLE) {
            ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        } else 0
        totalAvailableHeight -= captionHeight
    }

    //3. Deduct footnote margins and footer divider height if footnote is visible
    with(footerText) {
        val heightOfFooter = if (visibility == View.VISIBLE) {
            val margin = ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            (margin * 2) + divider.height
        } else 0
        totalAvailableHeight -= heightOfFooter
    }

    //4. Deduct height of title height if visible
    with(titleText) {
        val heightOfTitleText =
            if (visibility == View.VISIBLE) lineCount * titleText.lineHeight else 0
        totalAvailableHeight -= heightOfTitleText
    }

    //5. Deduct height of action buttons if they are visible
    with(buttonContainer) {
        // Only the buttons' own height is deducted here, with no container margin.
        val buttonsHeight = if (visibility == View.VISIBLE) {
            ButtonLayoutUtils.calculateButtonsHeight(
                primaryButton = primaryButton,
                secondaryButton = secondaryButton,
                additionalText = verticalButtonLayout
            )
        } else 0
        totalAvailableHeight -= buttonsHeight
    }

    //6. Deduct height of badge text if visible
    with(badgeText) {
        val heightOfBadge =
            if (visibility == View.VISIBLE) (height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0)) else 0
        totalAvailableHeight -= heightOfBadge
    }


    val captionText = this.captionText
    val bodyText = this.bodyText
    val titleText = footerText

    ButtonLayoutUtils.limitTextLines(captionText, bodyText, titleText, totalAvailableHeight)
}

/**
 * Posting defers the work until after the current layout, when the root has been attached to the
 * grid and its layout params hold the span size. The callback runs only after the sizing is done.
 */
fun ImageCardBinding.setSpanSize(onSpanSizeSet: () -> Unit) {
    root.post {
        setSpanSize(this@setSpanSize, onSpanSizeSet)
    }
}

/**
 * Cloning starts from the text container's current constraints, so only the end connections set
 * below change. Nothing takes effect until applyTo.
 */
fun ImageCardBinding.setTextContentConstraints(showMenu: Boolean, showBadge: Boolean) {
    val constraintSetBuilder = ConstraintSet()
    val defaultMargin =
        root.context.resources.getDimensionPixelOffset(R.dimen.default_image_card_margin)
    val childContainer = includedBinding
    constraintSetBuilder.clone(childContainer.textContainer)
    // Anchor the caption container and the badge to the menu button or to the parent
    when {
        // The caption connection here passes no margin. The badge is connected to the context menu
        // button.
        showMenu && showBadge -> {
            constraintSetBuilder.connect(
                childContainer.captionTitleContainer.id,
                7,
                0,
                7
            )
            constraintSetBuilder.connect(
                childContainer.badgeText.id, 7,
                childContainer.contextMenuButton.id,
                6, defaultMargin
            )
        }
        // With neither a menu nor a badge, only the caption is reconnected, with the default
        // margin.
        !showMenu && !showBadge -> {
            constraintSetBuilder.connect(
                childContainer.captionTitleContainer.id,
                7,
                0,
                7,
                defaultMargin
            )
        }
        else -> {
            // When only the menu is shown, the badge keeps its cloned constraints. When only the
            // badge is shown, the caption and the badge get the same target and margin.
            if (showMenu) {
                constraintSetBuilder.connect(
                    childContainer.captionTitleContainer.id, 7,
                    childContainer.contextMenuButton.id,
                    6, defaultMargin
                )
            } else {
                constraintSetBuilder.connect(
                    childContainer.captionTitleContainer.id,
                    7,
                    0,
                    7,
                    defaultMargin
                )
                constraintSetBuilder.connect(
                    childContainer.badgeText.id,
                    7,
                    0,
                    7, defaultMargin
                )
            }
        }
    }

    constraintSetBuilder.applyTo(childContainer.textContainer)
}

/**
 * The extension function above compiles to a static method with this same JVM signature, so the
 * distinct name avoids a clash. The two-argument call in the posted lambda resolves to this
 * function.
 */
@JvmName("applySpanSize")
private fun setSpanSize(binding: ImageCardBinding, onSpanSizeSet: () -> Unit) {
    // The cast throws if the root is not laid out by a GridLayoutManager.
    val span = (binding.root.layoutParams as GridLayoutManager.LayoutParams).spanSize
    val operationalpos = binding.buttonContainer
    // The weight sum equals the span count. For example, a span of 2 gives a weight sum of 2f.
    operationalpos.setWeightSum(span.toFloat())
    val contentLayout = binding.contentLayout
    val layoutParams = contentLayout.layoutParams as LinearLayout.LayoutParams
    // A zero width with weight 1 lets the LinearLayout size the content from its weight share
    // instead of its measured width.
    layoutParams.apply {
        width = 0
        weight = 1.0f
    }
    // Assigning the params back is what asks the view to lay itself out again.
    contentLayout.layoutParams = layoutParams
    onSpanSizeSet()
}
