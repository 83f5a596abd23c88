/*
 * Activity for one-time payments: it records the screen view, attaches itself to the injected
 * BraintreeHelper and inflates a layout drawn edge to edge.
 */
package au.com.valdevan.features.payments.makePayment

import android.os.Bundle
import androidx.core.view.WindowCompat
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.common.BaseActivity
import au.com.valdevan.features.payments.BraintreeHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MakePaymentActivity : BaseActivity() {

    @Inject
    internal lateinit var braintreeHelper: BraintreeHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, so a configuration change that recreates the activity
        // records the screen again.
        analytics.track(this, AnalyticsScreen.ONE_TIME_PAYMENT)
        braintreeHelper.attach(this)

        // Turning off decor fitting lets content draw behind the system bars, so the layout must
        // apply insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_make_payment)
    }
}
