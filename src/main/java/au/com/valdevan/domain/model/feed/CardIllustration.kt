package au.com.valdevan.domain.model.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2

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
