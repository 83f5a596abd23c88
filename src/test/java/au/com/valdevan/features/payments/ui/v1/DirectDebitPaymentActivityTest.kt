package au.com.valdevan.features.payments.ui.v1

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * With NEW_UPDATE_DIRECT_DEBIT off (its stored default until the config says otherwise), the update direct debit
 * link opens the v1 DirectDebitPaymentActivity, which refreshes the payment details; back asks before leaving.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDebitPaymentActivityTest {

    @Test
    fun updateLinkOpensTheV1Screen() {
        // The signed-in member's capabilities, as the capability load stores them (the bank account rules need them).
        RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putString("capability_data_key",
            """{"payments":{"directDebit":{"minAccountNumberLength":6,"maxAccountNumberLength":9,"paymentMethods":["DirectDebit"],"endpoints":{}}}}""").commit()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/payments/updateDirectDebit"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component!!.className == DirectDebitPaymentActivity::class.java.name }
        assertTrue(main.packageManager.resolveActivity(started, 0) != null)
        try { WorkManager.getInstance(main) } catch (e: IllegalStateException) { WorkManager.initialize(main, Configuration.Builder().build()) }
        val activity = Robolectric.buildActivity(DirectDebitPaymentActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen started the payment details' refresh; the member's method is not known yet, so leaving asks first.
        assertTrue(activity.viewModel.refreshJob != null)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        assertEquals(activity.getString(R.string.show_disclaimer_back), title)
    }
}
