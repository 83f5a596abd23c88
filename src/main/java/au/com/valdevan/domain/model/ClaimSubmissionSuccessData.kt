/*
 * Carries a reference number and the submitted category names between Android components by
 * writing them to a Parcel by hand and rebuilding them through the static CREATOR.
 */
package au.com.valdevan.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ClaimSubmissionSuccessData (val referenceNo: String, val submittedCategoryNames : ArrayList<String>) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(referenceNo)
        dest.writeStringList(submittedCategoryNames)
    }

    class Creator : Parcelable.Creator<ClaimSubmissionSuccessData> {
        override fun createFromParcel(parcel: Parcel): ClaimSubmissionSuccessData {
             // Fields must be read in the order writeToParcel wrote them, string then list; the !!
             // assertions throw if either came back null.
             return ClaimSubmissionSuccessData(
                 referenceNo = parcel.readString()!!,
                 submittedCategoryNames = parcel.createStringArrayList()!!
             )
        }

        override fun newArray(size: Int): Array<ClaimSubmissionSuccessData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimSubmissionSuccessData> = Creator()
    }
}
