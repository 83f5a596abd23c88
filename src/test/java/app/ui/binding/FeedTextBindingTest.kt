package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import au.com.valdevan.domain.model.feed.CardText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feed card's text block shows the card's title and body and hides what the card lacks. */
@RunWith(RobolectricTestRunner::class)
class FeedTextBindingTest {

    @Test
    fun showsTheCardTextAndHidesWhatIsMissing() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = DataBindingUtil.inflate<FeedCardBinding3>(LayoutInflater.from(context), R.layout.feed_text, FrameLayout(context), false)

        binding.setCardText(CardText(null, null, null, "Title", "Body", "Open", null, null, null, null))
        binding.executePendingBindings()

        assertEquals("Title", binding.titleView.text.toString())
        assertEquals("Body", binding.bodyView.text.toString())
        // A button label without an action shows no button, and no footnote hides its container.
        assertEquals(View.GONE, binding.buttonContainer.visibility)
        assertEquals(View.GONE, binding.footnoteContainer.visibility)
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
    }
}
