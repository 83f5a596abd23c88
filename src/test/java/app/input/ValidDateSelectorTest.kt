/*
 * Round-trips a ValidDateSelector through a Parcel and checks that its allowed day survives.
 */
package app.input

import android.os.Parcel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidDateSelectorTest {

    @Test
    fun aParcelledSelectorAcceptsOnlyItsUtcDays() {
        val day = 1_700_006_400_000L // a UTC midnight
        val parcel = Parcel.obtain()
        ValidDateSelector(arrayListOf(day)).writeToParcel(parcel, 0)
        // Rewinds the parcel so CREATOR reads from the start of what was written.
        parcel.setDataPosition(0)
        val selector = ValidDateSelector.CREATOR.createFromParcel(parcel)
        // 23 hours after midnight is still that UTC day; 24 hours reaches the next day, which is
        // not listed.
        assertTrue(selector.isValid(day + 23 * 3_600_000L))
        assertFalse(selector.isValid(day + 24 * 3_600_000L))
    }
}
