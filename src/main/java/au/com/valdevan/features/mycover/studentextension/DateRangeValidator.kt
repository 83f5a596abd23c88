/*
 * Limits a Material date picker to instants strictly between two millisecond bounds, with no upper
 * limit when endMillis is null, and can be written to and rebuilt from a Parcel along with the
 * picker.
 */
package au.com.valdevan.features.mycover.studentextension

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class DateRangeValidator(val startMillis: Long, val endMillis: Long?) : CalendarConstraints.DateValidator {

    override fun isValid(l: Long): Boolean {
        // Both bounds are exclusive, so with 1000 and 2000, the value 1500 passes while 1000 and
        // 2000 both fail.
        return l > startMillis && (endMillis == null || l < endMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startMillis)
        // A 0 or 1 flag is written before the end value so that createFromParcel knows whether to
        // read it, and the write order must match the read order.
        if (endMillis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endMillis)
        }
    }

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<DateRangeValidator> =
            object : Parcelable.Creator<DateRangeValidator> {

                override fun createFromParcel(parcel: Parcel): DateRangeValidator {
                    return DateRangeValidator(parcel.readLong(), if (parcel.readInt() == 1) { parcel.readLong() } else null)
                }

                override fun newArray(size: Int): Array<DateRangeValidator?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
