/*
 * Binds an OutlinedButtonComponent to the tile-list button layout and checks that the button's
 * text and visibility and the arrow's rotation follow the component. It then binds a component
 * given only a null background and checks that the button is hidden.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.feed.ui.OutlinedButtonComponent
import au.com.valdevan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tile list's expand button shows its text and turns its arrow as the component says. */
@RunWith(RobolectricTestRunner::class)
class ArrowButtonBindingTest {

    @Test
    fun showsTheExpandTextAndTurnsTheArrow() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // The FrameLayout parent supplies layout params, but the view is not attached to it.
        val binding = DataBindingUtil.inflate<ArrowButtonBinding>(LayoutInflater.from(context), R.layout.item_feed_tile_button, FrameLayout(context), false)

        // showButton true makes the button visible, and rotation 180f is applied to arrowView
        // unchanged.
        binding.setData(OutlinedButtonComponent(text = "Show more", showButton = true, background = null, rotation = 180f))
        binding.executePendingBindings()

        assertEquals("Show more", binding.button.text.toString())
        assertEquals(View.VISIBLE, binding.button.visibility)
        // View rotation is in degrees, so 180 turns the arrow half a turn.
        assertEquals(180f, binding.arrowView.rotation)

        // Only background is given, and with every other field at its default the button ends
        // GONE.
        binding.setData(OutlinedButtonComponent(background = null))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.button.visibility)
    }
}
