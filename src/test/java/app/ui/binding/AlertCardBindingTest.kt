/*
 * Inflates the feed alert card's binding under a Material theme and binds an AlertComponent with
 * two alerts, then one with a single alert. After executePendingBindings applies each, it reads
 * the title, the count text and the card's visibility.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.feed.AlertComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feed's alert card shows the first alert and the count, and hides its card for a single alert. */
@RunWith(RobolectricTestRunner::class)
class AlertCardBindingTest {

    @Test
    fun showsTheFirstAlertAndTheCount() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // The FrameLayout parent supplies layout params, but attachToParent is false, so the view
        // is not added to it.
        val binding = DataBindingUtil.inflate<AlertCardBinding>(LayoutInflater.from(context), R.layout.item_feed_alert, FrameLayout(context), false)

        binding.setAlert(AlertComponent(listOf(Alert("1", null, "Outage"), Alert("2", null, "Later"))))
        // Bindings are applied lazily, and executePendingBindings runs them now so the views can
        // be read.
        binding.executePendingBindings()

        assertEquals("Outage", binding.alertView.title)
        // alertCount is reached through the generated Impl class, hence the cast; "2" is the size
        // of the alert list shown as text.
        assertEquals("2", (binding as AlertCardBindingImpl).alertCount.text.toString())
        assertEquals(View.VISIBLE, binding.cardView.visibility)

        // The same binding is given a one-alert list, and the card switches from VISIBLE to GONE.
        binding.setAlert(AlertComponent(listOf(Alert("1", null, "Outage"))))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.cardView.visibility)
    }
}
