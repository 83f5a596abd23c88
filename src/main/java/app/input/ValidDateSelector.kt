/*
 * Limits a Material date picker to the days in validDatesMillis, and writes that list to a Parcel
 * as a count followed by each millisecond value.
 */
package app.input

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import parcels.ParcelableCreatorFactory
import java.time.temporal.ChronoUnit
import java.util.Date

class ValidDateSelector(val validDatesMillis: ArrayList<Long>) : CalendarConstraints.DateValidator {
    override fun isValid(timeInMillis: Long): Boolean {
        for (i in validDatesMillis) {

            // Both times are cut to whole UTC days, so two instants on the same UTC date match,
            // and an empty list rejects every day.
            val instant = Date(timeInMillis).toInstant().truncatedTo(ChronoUnit.DAYS)
            val instant2 = Date(i).toInstant().truncatedTo(ChronoUnit.DAYS)

            if (instant == instant2)
                return true
        }
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(validDatesMillis.size)
            validDatesMillis.forEach {
                writeLong(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidDateSelector> =
            ParcelableCreatorFactory(29)
    }
}
