/*
 * Inflates the result-screen binding, gives it one ResultScreenData and reads text back through
 * the nested bindings of the included header. The title comes from the content data and the filled
 * button's label from the primary anchored button, so the test fails if either value stops being
 * passed into the include.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import au.com.valdevan.features.common.ResultScreenData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The result screen passes its data's content and buttons to the included header. */
@RunWith(RobolectricTestRunner::class)
class ResultScreenBindingTest {

    @Test
    fun showsTheResultInItsHeader() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = ResultScreenBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)

        // Only a title, a body and a primary button are set; every other field keeps its default.
        binding.setResultData(ResultScreenData(ScreenContentData(title = "Payment made", body = "Thanks"),
            AnchoredButtonData(primaryButton = ResultScreenButton(title = "Done"))))
        binding.executePendingBindings()

        assertEquals("Payment made", binding.header.contentBinding.titleView.text.toString())
        // The primary button's title is read from the filled button inside the anchored-buttons
        // include.
        assertEquals("Done", binding.header.anchoredButtons.binding.filledButton.text.toString())
    }
}
