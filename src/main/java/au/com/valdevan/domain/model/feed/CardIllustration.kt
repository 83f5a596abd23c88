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
import app.ui.binding.CardSectionBinding
import app.ui.binding.IllustrationCardBinding
import card.calculateButtonsHeight
import card.limitTextLines
import util.getDimenPixelSize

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
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * corrupts every later field.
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
            ArrayList<ActionV2>(size).apply {
                repeat(size) { add(parcelableCreator<ActionV2>().createFromParcel(parcel)) }
            }
        } else null,
        if (parcel.readInt() != 0) parcelableCreator<ActionV2>().createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
    )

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
        // A 1/0 presence flag comes before the nullable action so the reader knows whether to
        // create one.
        if (action != null) {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // An empty list writes 1 then a count of 0, and reads back as an empty list rather than
        // null.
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
        // The backgrounds are passed to the constructor explicitly on read, so a null written here
        // stays null instead of becoming "surface".
        parcel.writeString(sectionBackground)
        parcel.writeString(cardBackground)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardIllustration> {
            override fun createFromParcel(parcel: Parcel): CardIllustration = CardIllustration(parcel)
            override fun newArray(size: Int): Array<CardIllustration?> = arrayOfNulls(size)
        }
    }
}

/**
 * Starts from a fixed height and subtracts each visible section in turn; whatever is left is
 * handed to limitTextLines. Heights and line counts are zero until layout, so this must run after
 * measuring.
 */
internal fun IllustrationCardBinding.calculateMaxTextHeight(verticalButtonLayout: Boolean) {
    val availableHeight = root.context.resources.let {
        it.getDimensionPixelSize(2131165403) -
                it.getDimensionPixelSize(2131165408)
    }

    with(illustrationBinding) {
        val actionLayoutHeight = availableHeight -
                actionLayout.paddingBottom - actionLayout.paddingTop
        val afterFooter = actionLayoutHeight -
                ((text.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        // Hidden sections subtract 0, which leaves their space to the text.
        val afterButtons = afterFooter - if (buttonContainer.isVisible) {
            calculateButtonsHeight(
                primaryButton,
                secondaryButton,
                verticalButtonLayout
            )
        } else {
            0
        }

        val spaceBetweenButtonAndTips = if (captionTitleContainer.isVisible) {
            val lp = captionTitleContainer.layoutParams as? ViewGroup.MarginLayoutParams
            (lp?.bottomMargin ?: 0) + (lp?.topMargin ?: 0)
        } else {
            0
        }
        val afterFeatureTips = afterButtons - spaceBetweenButtonAndTips

        val spaceBetweenFeatureAndTerms = if (footnote.isVisible) {
            footnote.layoutParams.let {
                val marginTop = if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0
                marginTop + badgeLayout.paddingBottom + dividerView.height
            }
        } else {
            0
        }
        val afterTerms = afterFeatureTips - spaceBetweenFeatureAndTerms

        // A 2-line title with a 20px line height uses 40px.
        val captionTextHeight = if (title.isVisible) {
            (title.lineCount * title.lineHeight)
        } else {
            0
        }
        val afterTitle = afterTerms - captionTextHeight

        val afterHeader = afterTitle - badge.run {
            if (badge.isVisible) {
                height + ((badge.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            } else {
                0
            }
        }

        limitTextLines(caption, body, footnote, afterHeader)
    }
}

internal fun CardSectionBinding.calculateMaxTextHeight(verticalButtonLayout: Boolean) {
    val availableHeight = getDimenPixelSize(root, 2131165403) -
            (bottomSpacer.paddingBottom + bottomSpacer.paddingTop)

    val afterBody =
        availableHeight - ((text.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    val afterHeader = afterBody - captionTitleContainer
        .run {
            if (isVisible) {
                ((captionTitleContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0) +
                        ((captionTitleContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            } else {
                0
            }
        }
    val afterButtons = afterHeader - if (buttonContainer.isVisible) {
        calculateButtonsHeight(
            primaryButton,
            secondaryButton,
            verticalButtonLayout
        )
    } else {
        0
    }
    val spaceBetweenButtonAndTerms = footnote.run {
        if (isVisible) {
            ((footnote.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    footnoteIconView.paddingBottom +
                    footnoteContainer.height
        } else {
            0
        }
    }
    val afterTerms = afterButtons - spaceBetweenButtonAndTerms

    val captionTextHeight = if (title.isVisible) {
        (title.lineCount * title.lineHeight)
    } else {
        0
    }
    val afterTitle = afterTerms - captionTextHeight

    val afterPrices = afterTitle - badge.run {
        if (badge.isVisible) {
            height + ((badge.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        } else {
            0
        }
    }

    limitTextLines(
        caption,
        body,
        footnote,
        afterPrices
    )
}

fun IllustrationCardBinding.setSpanSize(onSpanSizeSet: () -> Unit) {
    // Posting defers this until the view is attached and laid out, so the params are
    // GridLayoutManager.LayoutParams; the unchecked cast throws if the card sits in any other
    // layout manager.
    root.post {
        with(root.layoutParams as GridLayoutManager.LayoutParams) {
            // The content takes one span's share of the row width
            backgroundView.weightSum = spanSize.toFloat()
            (contentLayout.layoutParams as LinearLayout.LayoutParams)
                .run {
                    // Zero width with weight 1 lets the weight decide the size; with spanSize 3
                    // the content gets 1/3 of the row width.
                    width = 0
                    weight = 1f
                    // Assigning the params back makes the view request a new layout with the new
                    // weight.
                    contentLayout.layoutParams = this
                }

            // The callback fires only after the weights are applied, inside the posted block.
            onSpanSizeSet()
        }
    }
}

internal fun CardSectionBinding.setTextContentConstraints(showMenu: Boolean, showBadge: Boolean) {
    ConstraintSet().apply {
        // Cloning keeps every existing constraint on the text layout; only the END links below
        // change before applyTo.
        clone(text)

        root.context.resources.apply {
            val margin = getDimension(2131165842).toInt()
            val margin05x = getDimension(2131166143).toInt()

            // With both shown, the badge ends at the menu button and the caption container spans
            // to the parent end.
            if (showMenu && showBadge) {
                connect(captionTitleContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(badge.id, ConstraintSet.END, menuButton.id, ConstraintSet.START, margin05x)
            } else if (!showMenu && !showBadge) {
                connect(captionTitleContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
            } else if (showMenu) {
                connect(captionTitleContainer.id, ConstraintSet.END, menuButton.id, ConstraintSet.START, margin05x)
            } else {
                connect(captionTitleContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin05x)
                connect(badge.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin05x)
            }
            applyTo(text)
        }
    }
}
