package au.com.valdevan.features.payments

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.account.menu.PaymentSettingsItem
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account menu's payment settings item opens the screen; with no payment details it shows its error state. */
@RunWith(RobolectricTestRunner::class)
class PaymentSettingsFragmentTest {

    @Test
    fun paymentSettingsItemOpensTheScreenInItsErrorState() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun shown(): Fragment {
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
            return host.childFragmentManager.primaryNavigationFragment!!
        }
        activity.navController.navigate(R.id.account_nav_graph)
        (shown() as AccountFragment).handleEvent(PaymentSettingsItem.INSTANCE)
        val view = (shown() as PaymentSettingsFragment).requireView()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.errorText)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.progress)!!.visibility)
        assertTrue(view.findViewById<View>(R.id.selriNiaSection)!!.visibility == View.GONE && view.findViewById<View>(R.id.alertView)!!.visibility == View.GONE)
    }
}
