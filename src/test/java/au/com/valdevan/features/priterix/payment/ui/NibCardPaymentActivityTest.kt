package au.com.valdevan.features.priterix.payment.ui

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import java.time.Duration
import androidx.appcompat.widget.Toolbar
import app.account.menu.MemberCardItem
import app.adapter.text.createPaymentIntent
import app.base3.PriteRixFragment
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The digital card screen that the account menu's member card item opens: its toolbar's back arrow closes it; its error box offers a retry. */
@RunWith(RobolectricTestRunner::class)
class NibCardPaymentActivityTest {

    @Test
    fun toolbarBackClosesTheCard() {
        val card = openCard()
        val toolbar = card.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton && it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(card.isFinishing)
    }

    /** No card is stored, so the screen is in its error state: the header shows its title and the error box's button reads as its retry copy. */
    @Test
    fun theCardShowsItsHeaderTitleAndRetryText() {
        val card = openCard()
        // PriteRixPaymentViewModel's header title, getString(2132017493)
        assertEquals("Your member card", card.priteRixFragment.binding!!.priteRix.nameView.text.toString())
        val box = card.supportFragmentManager.fragments.filterIsInstance<PriteRixFragment>().single().binding!!.dialogLayout
        assertEquals(card.getString(R.string.retry_error_button), box.confirmButton.text.toString())
    }

    /** The card turns to its error state (no card stored) after the screen was first bound: the error box shows. */
    @Test
    fun theErrorBoxShowsOnceTheCardIsInError() {
        val card = openCard()
        assertEquals(View.VISIBLE, card.priteRixFragment.binding!!.dialogLayout.root.visibility)
    }

    /** The open card screen gets the NFC service's intent (a terminal read the card): it shows the payment, then closes. */
    @Test
    fun terminalReadWhileOpenClosesTheCard() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(NibCardPaymentActivity::class.java, createPaymentIntent(app, false)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().newIntent(createPaymentIntent(app, true)).resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(controller.get().isFinishing)
    }

    private fun openCard(): NibCardPaymentActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.account_nav_graph)
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        (host.childFragmentManager.primaryNavigationFragment as AccountFragment).handleEvent(MemberCardItem.INSTANCE)
        val card = Robolectric.buildActivity(NibCardPaymentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return card
    }
}
