/*
 * Round-trips Parcelable values through a real Parcel and compares the result with the original by
 * equality. roundTrip writes the value, rewinds the parcel, reads it back with the given creator
 * and recycles the parcel.
 */
package au.com.valdevan.common.composable

import android.os.Parcel
import app.navigation2.AnchoredButtonData
import app.ui.cards2.RadioButtonItem
import au.com.valdevan.domain.model.ResultComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The result screens take their state through the parcel; the shared creator reads what writeToParcel wrote. */
@RunWith(RobolectricTestRunner::class)
class ResultStateDataParcelTest {

    private fun <T : android.os.Parcelable> roundTrip(value: T, creator: android.os.Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // After writing, the position sits at the end of the data; without rewinding, the creator
        // would read nothing.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun resultStateSurvivesTheParcel() {
        // resultComponents mixes a Copy component with the Unknown object, so both kinds must be
        // written and read back.
        val state = ResultStateData(
            title = "Done", body = null, footnote = null, icon = "tick", iconTint = 7,
            resultComponents = listOf(ResultComponent.Copy("m", "s"), ResultComponent.Unknown),
            anchoredButtonData = AnchoredButtonData(),
        )
        assertEquals(state, roundTrip(state, ResultStateData.CREATOR))
    }

    @Test
    fun radioButtonItemKeepsItsDisabledFlag() {
        // Equality fails unless the trailing false flag survives the write and read.
        val item = RadioButtonItem("id", "label", null, false)
        assertEquals(item, roundTrip(item, RadioButtonItem.CREATOR))
    }
}
