package au.com.valdevan.domain.model.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2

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
     * Every field must be written in the same order the Parcel constructor reads it, because
     * reading is positional and a mismatch shifts every later value.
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
        // An empty list still writes flag 1 and size 0, so it reads back as an empty list rather
        // than null. Two entries write 1, 2, then both actions.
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
        // A null sectionBackground stays null after a round trip, because the "surface" default
        // applies only when the argument is omitted.
        dest.writeString(sectionBackground)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CardImageBottom> {
        override fun createFromParcel(parcel: Parcel) = CardImageBottom(parcel)
        override fun newArray(size: Int): Array<CardImageBottom?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardImageBottom> = Creator()
    }
}
