package au.com.valdevan.features.memberdetail.ui.editaddress

import android.os.Bundle
import android.os.Parcel
import extensions.getParcelableCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The edit address screen hands its mode back in the result extras; it must survive the parcel. */
@RunWith(RobolectricTestRunner::class)
class ModeParcelTest {

    @Test
    fun modeSurvivesTheResultExtras() {
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("mode", Mode.POSTAL_ADDRESS) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val extras = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = Mode::class.java.classLoader }
        parcel.recycle()
        assertEquals(Mode.POSTAL_ADDRESS, extras.getParcelableCompat("mode", Mode::class.java))
    }

    /** Mode names its label by the string ids the address section inlines too; they stand pinned. */
    @Test
    fun modeLabelsAreTheAddressStrings() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Residential address", context.getString(Mode.RESIDENTIAL_ADDRESS.stringRes))
        assertEquals("Postal address", context.getString(Mode.POSTAL_ADDRESS.stringRes))
    }
}
