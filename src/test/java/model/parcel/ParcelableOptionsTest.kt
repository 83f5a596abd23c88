package model.parcel

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scan options survive a parcel round trip through the shared creator (kind 5). */
@RunWith(RobolectricTestRunner::class)
class ParcelableOptionsTest {

    @Test
    fun roundTrip() {
        val parcel = Parcel.obtain()
        ParcelableOptions(7, 2, true).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = ParcelableOptions.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(7, 2, true), listOf(read.promptResId, read.scanMode, read.scanGrid))
        parcel.recycle()
    }
}
