/*
 * Opens the full-screen card screen with one parcelled card under a key chosen by the card's type:
 * "card_text", "card_illustration", "card_image_top", "card_image_bottom" or
 * "card_image_gradient". Each run calls setup, idles the main looper, and reads the last child of
 * the content frame back through DataBindingUtil. The binding class found there shows which layout
 * the screen chose for that card type and screen width. With the sw600dp qualifier, the
 * illustration, image-top, image-bottom and gradient cards resolve to different bindings. Further
 * tests check the text card's button result, a context-menu entry without a label, and the
 * toolbar's close.
 */
package au.com.valdevan.features.feed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import android.os.Parcelable
import app.ui.binding.CardIllustrationBinding
import app.ui.binding.CardIllustrationBinding2
import app.ui.binding.CardImageTopBinding
import app.ui.binding.CardImageTopBinding2
import app.ui.binding.CardImageBottomBinding
import app.ui.binding.CardImageGradientBinding
import app.ui.binding.FeedCardBinding2
import app.ui.binding.FeedCardBinding3
import app.ui.binding.ImageBottomCardBinding
import au.com.valdevan.domain.model.feed.CardIllustration
import au.com.valdevan.domain.model.feed.CardImageBottom
import au.com.valdevan.domain.model.feed.CardImageGradient
import au.com.valdevan.domain.model.feed.CardImageTop
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.CardText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A feed card opens full screen with its text; its button hands the card's action back to the feed and closes. On a phone the illustration, gradient, image-top and image-bottom cards open too, and on a tablet the illustration, image-top, image-bottom and gradient cards. On a phone the toolbar's close button closes the card. */
@RunWith(RobolectricTestRunner::class)
class FeedModalCardActivityTest {

    @Test
    fun showsTheCardAndReturnsItsAction() {
        val action = ActionV2(ActionV2.Type.AppLink, "app://claims", label = "Claim now")
        // Apart from the title, body, button text and action, every argument stays null. The two
        // asserted strings let a reader see at once which view shows which value.
        val card = CardText(null, null, null, "Book a check-up", "Your dental check is due", "Claim now", null, null, action, null)
        // As FeedClickHandler starts it for a text card.
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedModalCardActivity::class.java).putExtra("card_text", card)
        val activity = Robolectric.buildActivity(FeedModalCardActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val frame = activity.binding!!.contentFrame
        // The card's view is taken as the frame's last child, so views added to the frame before
        // it are skipped. getBinding returns null when that view was not inflated through data
        // binding, and the !! then fails the test.
        val text = DataBindingUtil.getBinding<FeedCardBinding3>(frame.getChildAt(frame.childCount - 1))!!
        assertEquals("Book a check-up", text.titleView.text.toString())
        assertEquals("Your dental check is due", text.bodyView.text.toString())

        // isShown needs the button and every ancestor to be visible, so this also checks that the
        // card sits attached in a visible tree.
        assertTrue(text.primaryButton.isShown)
        text.primaryButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the card's ActionV2 under "action", compared by equality against the
        // one built above.
        assertEquals(action, shadowOf(activity).resultIntent.getParcelableExtra<ActionV2>("action"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aContextMenuEntryWithoutALabelStillOpensTheCard() {
        // The entry is built without a label, unlike the action in the first test, which is the
        // case under test.
        val entry = ActionV2(ActionV2.Type.AppLink, "app://claims")
        val card = CardText(null, null, null, "Book a check-up", "Your dental check is due", "Claim now", null, null, null, null, contextMenu = listOf(entry))
        val activity = Robolectric.buildActivity(FeedModalCardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FeedModalCardActivity::class.java).putExtra("card_text", card)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The test passes only if the screen opens and the entry becomes menu item 1 with an empty
        // title. findItem returning null would fail on the title read.
        assertEquals("", activity.binding!!.toolbar!!.menu.findItem(1).title.toString())
    }

    /** Opens the card full screen, as FeedClickHandler starts it, and returns the card's view. */
    private fun open(key: String, card: Parcelable) = Robolectric.buildActivity(FeedModalCardActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), FeedModalCardActivity::class.java).putExtra(key, card)).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }.binding!!.contentFrame.let { it.getChildAt(it.childCount - 1) }

    @Test
    fun illustrationAndGradientCardsOpenOnAPhone() {
        val illustration = CardIllustration(null, null, null, null, "Stay active", "Walk more", "Go", null, null, null, null, null)
        // If the screen inflated a different layout for this card, the typed getBinding fails with
        // a cast error instead of reading the text.
        assertEquals("Stay active", DataBindingUtil.getBinding<CardIllustrationBinding>(open("card_illustration", illustration))!!.titleText.text.toString())
        val gradient = CardImageGradient(null, null, null, null, "New cover", "Look at it", "Go", null, null, null, null, null)
        // On a phone the gradient card's title shows in FeedCardBinding2's footer label. On a
        // tablet it shows in CardImageGradientBinding's titleTextView.
        assertEquals("New cover", DataBindingUtil.getBinding<FeedCardBinding2>(open("card_image_gradient", gradient))!!.footerLabel.text.toString())
    }

    @Test
    fun imageTopCardOpensOnAPhone() {
        val card = CardImageTop(null, null, null, null, "Dental check", "Book it", "Go", null, null, null, null, null)
        assertEquals("Dental check", DataBindingUtil.getBinding<CardImageTopBinding>(open("card_image_top", card))!!.titleView.text.toString())
    }

    @Test
    fun imageBottomCardOpensOnAPhone() {
        val card = CardImageBottom(null, null, null, null, "Eye test", "Book it", "Go", null, null, null, null, null)
        // On a phone the image-bottom check reads the body, "Book it". The tablet test reads the
        // title, "Eye test", from the footnote view of a different binding.
        assertEquals("Book it", DataBindingUtil.getBinding<ImageBottomCardBinding>(open("card_image_bottom", card))!!.bodyText.text.toString())
    }

    /**
     * The qualifier gives the test configuration a smallest width of 600dp, so resources from
     * sw600dp folders are chosen and each image card resolves to its tablet binding.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    fun imageCardsOpenOnATablet() {
        val illustration = CardIllustration(null, null, null, null, "Stay active", "Walk more", "Go", null, null, null, null, null)
        // On a tablet the illustration's title is read from secondaryTitle, while the phone layout
        // shows it in titleText.
        assertEquals("Stay active", DataBindingUtil.getBinding<CardIllustrationBinding2>(open("card_illustration", illustration))!!.secondaryTitle.text.toString())
        val imageTop = CardImageTop(null, null, null, null, "Dental check", "Book it", "Go", null, null, null, null, null)
        assertEquals("Dental check", DataBindingUtil.getBinding<CardImageTopBinding2>(open("card_image_top", imageTop))!!.titleView.text.toString())
        val imageBottom = CardImageBottom(null, null, null, null, "Eye test", "Book it", "Go", null, null, null, null, null)
        assertEquals("Eye test", DataBindingUtil.getBinding<CardImageBottomBinding>(open("card_image_bottom", imageBottom))!!.footnoteView.text.toString())
        val gradient = CardImageGradient(null, null, null, null, "New cover", "Look at it", "Go", null, null, null, null, null)
        assertEquals("New cover", DataBindingUtil.getBinding<CardImageGradientBinding>(open("card_image_gradient", gradient))!!.titleTextView.text.toString())
    }

    @Test
    fun toolbarCloseClosesTheCardOnAPhone() {
        val card = CardText(null, null, null, "Book a check-up", "Your dental check is due", "Claim now", null, null, null, null)
        val activity = Robolectric.buildActivity(FeedModalCardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FeedModalCardActivity::class.java).putExtra("card_text", card)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Of the toolbar's children, single() takes the one shown ImageButton as the close button,
        // and fails if the toolbar shows none or several.
        val toolbar = activity.binding!!.toolbar!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton && it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Finishing is checked after the idle, so a close that posts its finish to the main looper
        // still counts.
        assertTrue(activity.isFinishing)
    }
}
