/*
 * Checks DateRangeValidator after each instance has been written to a Parcel and read back through
 * its CREATOR, so the assertions cover the parcelled fields as well as the range check. It also
 * checks what DateFormatter.formatDate returns for a real date and for null.
 */
package au.com.valdevan.features.mycover.studentextension

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.GregorianCalendar

/** The extension date picker offers only days strictly inside the policy's range, also after a parcel trip. */
@RunWith(RobolectricTestRunner::class)
class DateRangeValidatorTest {

    /**
     * Writing leaves the parcel's position after the written fields, so it is reset to 0 before
     * reading. Otherwise createFromParcel would start reading after the data. The parcel is
     * recycled once the copy exists.
     */
    private fun roundTrip(v: DateRangeValidator): DateRangeValidator {
        val parcel = Parcel.obtain()
        v.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return DateRangeValidator.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun boundsAreExclusiveAndSurviveTheParcel() {
        // With start 100 and end 200, both 100 and 200 are rejected and 150 is accepted, so
        // neither bound is a valid day.
        val closed = roundTrip(DateRangeValidator(100L, 200L))
        assertFalse(closed.isValid(100L))
        assertTrue(closed.isValid(150L))
        assertFalse(closed.isValid(200L))

        // A null end must stay null through the parcel and leave the range open above:
        // Long.MAX_VALUE passes, while the start of 100 is still excluded.
        val open = roundTrip(DateRangeValidator(100L, null))
        assertEquals(null, open.endMillis)
        assertTrue(open.isValid(Long.MAX_VALUE))
        assertFalse(open.isValid(100L))
    }

    @Test
    fun datesShowInEnglishAndNullShowsEmpty() {
        // GregorianCalendar counts months from zero, and Calendar.MARCH keeps that right. The
        // expected text shows a two-digit day, a short English month name and a four-digit year.
        assertEquals("", DateFormatter.formatDate(null))
        assertEquals("01 Mar 2024", DateFormatter.formatDate(GregorianCalendar(2024, Calendar.MARCH, 1).time))
    }
}
