/*
 * Inflates the feed text and footnote layouts under a Material theme and binds a
 * TitleBodyComponent and a FootnoteComponent. After executePendingBindings it reads the views'
 * text, and checks that the header's action button is hidden when no action is given.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import au.com.valdevan.domain.model.feed.FootnoteComponent
import au.com.valdevan.domain.model.feed.TitleBodyComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A feed section's header shows its title and body (its button only with an action), its footnote the text. */
@RunWith(RobolectricTestRunner::class)
class FeedSectionBinding2Test {

    @Test
    fun sectionHeaderAndFootnoteShowTheirText() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val inflater = LayoutInflater.from(context)
        // The FrameLayout parent supplies layout params, but the view is not attached to it.
        val header = DataBindingUtil.inflate<TitleBodyBinding>(inflater, R.layout.item_feed_text, FrameLayout(context), false)
        // Only a title and a body are passed, and with no action the header's button stays GONE.
        header.setTitleBody(TitleBodyComponent("Your cover", "What you can claim"))
        header.executePendingBindings()
        assertEquals("Your cover", header.titleView.text.toString())
        assertEquals("What you can claim", header.bodyView.text.toString())
        assertEquals(View.GONE, header.actionButton.visibility)

        val footnote = DataBindingUtil.inflate<FootnoteBinding>(inflater, R.layout.item_feed_footnote, FrameLayout(context), false)
        // Only the second string reaches footnoteView.
        footnote.setFootnote(FootnoteComponent("extras", "Limits reset on 1 January"))
        footnote.executePendingBindings()
        assertEquals("Limits reset on 1 January", footnote.footnoteView.text.toString())
    }
}
