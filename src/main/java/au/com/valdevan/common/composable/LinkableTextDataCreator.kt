/*
 * Rebuilds LinkableTextData from a parcel laid out as the text, a link count, then that many
 * links, each read in turn by Link's own creator.
 */
package au.com.valdevan.common.composable

import android.os.Parcel
import android.os.Parcelable

class LinkableTextDataCreator : Parcelable.Creator<LinkableTextData> {
    override fun createFromParcel(parcel: Parcel): LinkableTextData {
        val text = parcel.readString()!!
        val linkCount = parcel.readInt()
        // A count of zero gives an empty list, and a negative count makes the ArrayList
        // constructor throw.
        val links = ArrayList<LinkableTextData.Link>(linkCount).apply {
            repeat(linkCount) {
                this.add(LinkableTextData.Link.CREATOR.createFromParcel(parcel))
            }
        }
        return LinkableTextData(
            text,
            links
        )
    }

    override fun newArray(size: Int): Array<LinkableTextData?> = arrayOfNulls(size)
}
