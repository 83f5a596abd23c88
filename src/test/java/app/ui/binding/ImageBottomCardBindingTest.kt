package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import au.com.valdevan.domain.model.feed.CardImageBottom
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The image-bottom feed card shows its text and hides the image and the button bar it lacks. */
@RunWith(RobolectricTestRunner::class)
class ImageBottomCardBindingTest {

    @Test
    fun showsTheTextAndHidesTheMissingImageAndBar() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = DataBindingUtil.inflate<ImageBottomCardBinding>(LayoutInflater.from(context), R.layout.feed_image_bottom, FrameLayout(context), false)

        binding.setModel(CardImageBottom(null, null, null, null, "Title", "Body", "Open", null, null, null, null, null))
        binding.executePendingBindings()

        assertEquals("Title", binding.titleText.text.toString())
        assertEquals("Body", binding.bodyText.text.toString())
        assertEquals(View.GONE, binding.image.visibility)
        // A button label without an action and no footnote leave the button bar hidden.
        assertEquals(View.GONE, binding.materialBar.visibility)
    }
}
