/*
 * Carries text and a list of links, each tying a word to a URL, custom text and an optional
 * analytics payload, and writes them to a Parcel by hand. writeToParcel writes the text, then the
 * link count, then each link in turn, and the two CREATOR companions read them back in exactly
 * that order. Any change to the fields or their order must be made in the writer and the reader
 * together, or the reads fall out of step.
 */
package au.com.valdevan.common.composable

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import au.com.valdevan.domain.model.AnalyticsPayload
import kotlinx.parcelize.parcelableCreator

@Keep
data class LinkableTextData(
    val text: String,
    val links: List<Link>
) : Parcelable {

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(links.size)
        links.forEach { it.writeToParcel(dest, flags) }
    }

    @Keep
    data class Link(
        val word: String,
        val url: String,
        val customText: String,
        val analytics: AnalyticsPayload?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(word)
            dest.writeString(url)
            dest.writeString(customText)
            // A 0 or 1 flag tells the reader whether an analytics payload follows, so a null
            // payload writes nothing after the flag.
            if (analytics == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                analytics.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Link> {
            // Reads the fields in the order writeToParcel wrote them.
            override fun createFromParcel(source: Parcel): Link = Link(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else parcelableCreator<AnalyticsPayload>().createFromParcel(source)
            )

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LinkableTextData> {
        // Reads the text, then the link count followed by each link.
        override fun createFromParcel(source: Parcel): LinkableTextData {
            val text = source.readString()!!
            // This count is what writeToParcel wrote, so it says how many links to read; with 0
            // the list stays empty.
            val size = source.readInt()
            val links = ArrayList<Link>(size)
            for (i in 0 until size) {
                links.add(Link.CREATOR.createFromParcel(source))
            }
            return LinkableTextData(text, links)
        }

        override fun newArray(size: Int): Array<LinkableTextData?> {
            return arrayOfNulls(size)
        }
    }
}
