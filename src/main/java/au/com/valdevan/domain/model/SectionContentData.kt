/*
 * Holds a titled screen of GenericSection items plus optional analytics data, and carries it
 * across Android parcels by hand as well as through kotlinx serialization. writeToParcel and
 * Creator.createFromParcel form a matched pair that must keep the same field order: title, page
 * name, a 0/1 presence flag and then the payload, then the section count followed by each section.
 */
package au.com.valdevan.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SectionContentData(
    val title: String,
    val analyticsPageName: String?,
    val analytics: AnalyticsPayload?,
    val sections: List<GenericSection>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the order here must be mirrored in createFromParcel, or every later field is
     * read out of step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(analyticsPageName)
        // A flag of 0 means no payload follows; 1 means the payload bytes come next.
        if (analytics == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            analytics.writeToParcel(dest, flags)
        }
        // The count comes first so the reader knows how many sections to read; for example, 3
        // sections write 3 and then three parcelables.
        dest.writeInt(sections.size)
        sections.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    // The section contents whose CTA opens a screen of its own (SectionContentFragment's CTA click
    // checks for them).
    interface JoinOrUpgradeCoverFragments

    interface WhyJoinNib

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionContentData> = Creator()
    }

    class Creator : Parcelable.Creator<SectionContentData> {
        override fun createFromParcel(parcel: Parcel): SectionContentData {
            val title = parcel.readString()
            val analyticsPageName = parcel.readString()
            val analytics = if (parcel.readInt() == 0) {
                null
            }
            else {
                // The payload has no class name in front because the writer called writeToParcel
                // on it directly, so its creator reads it inline.
                parcelableCreator<AnalyticsPayload>().createFromParcel(parcel)
            }
            val sectionsCount = parcel.readInt()
            val sections = mutableListOf<GenericSection>()
            for (i in 0 until sectionsCount) {
                // A null entry makes !! throw a NullPointerException.
                sections.add(parcel.readParcelable<GenericSection>(SectionContentData::class.java.classLoader)!!)
            }
            // If the title read back is null, !! throws.
            return SectionContentData(
                title!!,
                analyticsPageName,
                analytics,
                sections
            )
        }

        override fun newArray(size: Int): Array<SectionContentData?> {
            return arrayOfNulls(size)
        }
    }
}
