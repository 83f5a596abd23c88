/*
 * Builds a PinView from an empty attribute set on a bare Application and drives it through its
 * hidden EditText. It checks that text changes reach the listener and that updateState takes
 * effect only once the PIN is full: with three digits it is ignored, with four it applies.
 */
package au.com.valdevan.features.authentication.ui

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The PIN entry of fast login: typed digits reach the listener, states apply to a full PIN only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinViewTest {

    private fun pinView() = PinView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())

    @Test
    fun typedPinReachesTheListener() {
        val view = pinView()
        val pins = mutableListOf<String>()
        // The listener sees every change, so the last entry is the complete PIN.
        view.setOnPinChangedListener { pins += it }
        view.invisibleEditText.setText("1234")
        assertEquals("1234", pins.last())
    }

    @Test
    fun stateChangesOnlyOnceThePinIsFull() {
        val view = pinView()
        view.invisibleEditText.setText("123")
        // Three digits: FULL_INACTIVE is ignored and the view stays enabled.
        view.updateState(PinView.PinState.FULL_INACTIVE)
        assertTrue(view.isEnabled)

        view.invisibleEditText.setText("1234")
        view.updateState(PinView.PinState.FULL_INACTIVE)
        assertFalse(view.isEnabled)
        // ERROR on a full PIN enables the view again.
        view.updateState(PinView.PinState.ERROR)
        assertTrue(view.isEnabled)
    }
}
