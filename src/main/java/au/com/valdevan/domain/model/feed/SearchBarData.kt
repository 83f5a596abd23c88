/*
 * Holds a search bar's title, claim button, cards and optional tiles, decoded from serialized data
 * with the tiles taken from the "tiles" key. It also writes itself into an Android Parcel by hand.
 * writeToParcel and Creator.createFromParcel must handle fields in the same order: title, button,
 * card count and cards, then a presence flag, count and items for the tiles.
 */
package au.com.valdevan.domain.model.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.domain.model.GenericContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchBarData(
    val title: String,
    val claimButton: Button,
    val cards: List<GenericContent>,
    @SerialName("tiles") val tileContentList: List<GenericContent>? = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        claimButton.writeToParcel(parcel, flags)
        // The count tells the reader how many items to read and sizes its list; for example, 3
        // cards write 3 and then three items.
        parcel.writeInt(cards.size)
        cards.forEach { it.writeToParcel(parcel, flags) }
        // A 0 marks a null tile list so it reads back as null, while an empty list writes 1 then 0
        // and reads back as an empty list.
        if (tileContentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tileContentList.size)
            tileContentList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchBarData> = Creator()
    }

    class Creator : Parcelable.Creator<SearchBarData> {
        override fun createFromParcel(parcel: Parcel): SearchBarData {
            val title = parcel.readString()!!
            val claimButton = parcelableCreator<Button>().createFromParcel(parcel)
            val size = parcel.readInt()
            val cards = ArrayList<GenericContent>(size)
            repeat(size) {
                cards.add(parcelableCreator<GenericContent>().createFromParcel(parcel))
            }
            // Any nonzero flag means the tile list was written, and it must be read after the
            // cards because the stream has no field markers.
            val showList = parcel.readInt() != 0
            val tileContentList = if (showList) {
                val size2 = parcel.readInt()
                ArrayList<GenericContent>(size2).also { list ->
                    repeat(size2) {
                        list.add(parcelableCreator<GenericContent>().createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            return SearchBarData(title, claimButton, cards, tileContentList)
        }

        override fun newArray(size: Int): Array<SearchBarData?> {
            return arrayOfNulls(size)
        }
    }
}
