package au.com.valdevan.domain.model.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2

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
     * Every constructor field is compared, contextMenu included; keep this, hashCode and toString
     * in step when fields change.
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

    override fun hashCode(): Int {
        // Each null field contributes 0, and each step multiplies by 31 before adding the next
        // field's hash.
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
     * Parcel data is positional, so this write order must match the read order in createFromParcel
     * exactly; adding, removing or reordering a field means changing both.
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

        // Each nullable ActionV2 gets a 0/1 marker first so the reader knows whether an object
        // follows; a missing marker would shift every later read.
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }

        // The list is written as marker, then size, then each element; an empty list writes marker
        // 1 and size 0 and reads back as an empty list, not null.
        if (contextMenu == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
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

        dest.writeString(sectionBackground)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardImageTop> = object : Parcelable.Creator<CardImageTop> {
            override fun createFromParcel(source: Parcel): CardImageTop {
                // The default "surface" for sectionBackground is not applied here, because the
                // value read is always passed in, so a null that was written stays null.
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
                        val contextMenuSize = source.readInt()
                        // The list is pre-sized to the count that was written, and the loop reads
                        // exactly that many actions.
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

            override fun newArray(size: Int): Array<CardImageTop?> {
                return arrayOfNulls(size)
            }
        }
    }
}
