package au.com.valdevan.domain.model.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2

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

    override val showContent: Boolean
        get() = showTextContainer || showButton || showIcon

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same sequence,
     * so adding, removing or reordering a write here needs the matching change there.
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
        // A 0/1 presence flag comes before each nullable action, because an ActionV2 is written as
        // a series of values rather than one nullable value.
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
        // A null menu writes only 0. An empty list writes 1, 0. Two actions write 1, 2, then both
        // actions. This keeps null and empty apart.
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
            override fun createFromParcel(parcel: Parcel): CardText {
                // Reads mirror writeToParcel exactly. A parcelled null sectionBackground or
                // contextMenu stays null instead of taking the constructor defaults.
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
                        // The size is read only after a flag of 1 and tells the loop how many
                        // actions follow.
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
