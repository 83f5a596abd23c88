/*
 * Tests the service's answer to a reader's command. processCommandApdu takes one fixed command;
 * with a saved card, the service answers with the card's track data and starts
 * NibCardPaymentActivity. The card screen shows the success tap icon and finishes after three
 * seconds of looper time. Without a saved card, the answer is null and nothing starts.
 */
package au.com.valdevan.features.priterix.payment.data.service

import android.os.Looper
import au.com.valdevan.R
import au.com.valdevan.domain.model.PriteRix
import au.com.valdevan.domain.model.PriteRixData
import au.com.valdevan.features.priterix.payment.ui.NibCardPaymentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The NFC card service of the manifest: a reader's command APDU is answered with the stored card's track data. */
@RunWith(RobolectricTestRunner::class)
class NibHostApduServiceTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets a freshly created
     * service.
     */
    private val service = Robolectric.buildService(NibHostApduService::class.java).create().get()
    /**
     * The one command both tests send to the service.
     */
    private val select = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, 0x07, 0xA0.toByte(), 0x00, 0x00, 0x00, 0x03, 0x10, 0x10, 0x00)

    @Test
    fun aReaderGetsTheTrackDataAndThePaymentScreenShowsTheTap() {
        // The track2 value is ";1234=56?" and the issue number is null.
        service.priteRixPersistence.saveCard(PriteRix("success", PriteRixData(track2 = ";1234=56?", issueNumber = null)))
        val answer = service.processCommandApdu(select, null)
        // The track's characters without its sentinels, then the status word 90 00
        assertArrayEquals("1234=56".toByteArray() + byteArrayOf(0x90.toByte(), 0x00), answer)
        // The service starts the screen through the application, so the intent is read from the
        // application's shadow.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NibCardPaymentActivity::class.java.name, started.component!!.className)
        val card = Robolectric.buildActivity(NibCardPaymentActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // createdFromResId shows the icon was loaded from the success tap drawable.
        assertEquals(R.drawable.success_tap_payment, shadowOf(card.priteRixFragment.binding!!.iconView.drawable).createdFromResId)
        // Advances the looper clock three seconds, running the delayed tasks that fall due, after
        // which the screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(card.isFinishing)
    }

    @Test
    fun withoutACardTheReaderGetsNoAnswer() {
        // Without a saved card the command gets a null answer.
        assertNull(service.processCommandApdu(select, null))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
