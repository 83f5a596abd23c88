/*
 * Hosts the one-time payment flow: on creation it records the screen, prepares the Braintree
 * client and draws edge to edge before inflating its layout.
 */
package au.com.valdevan.features.payments.ui.makePayment

import app.ui.BraintreePaymentHandler
import app.navigation4.BaseNavigationActivity
import android.os.Bundle
import androidx.core.view.WindowCompat
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MakePaymentActivity : Hilt_MakePaymentActivity() {

    @Inject
    lateinit var braintreeHelper: BraintreePaymentHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects braintreeHelper during super.onCreate, so this call must come before the
        // helper is used.
        super.onCreate(savedInstanceState)
        analyticsTracker.trackScreen(this, SCREEN)
        braintreeHelper.initClient(this)

        // Passing false lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_make_payment)
    }

    companion object {

        private val SCREEN = AnalyticsScreen.ONE_TIME_PAYMENT
    }
}
