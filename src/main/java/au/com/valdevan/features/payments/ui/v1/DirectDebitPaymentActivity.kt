/*
 * Hosts the direct debit payment form in Compose and draws it edge to edge. On create, it starts
 * the injected Braintree handler's client with this activity, and on destroy it clears that client
 * and its callbacks. On pause, it closes any date picker that is still showing and resets the date
 * selection. finishWithResult returns RESULT_OK with a boolean extra.
 */
package au.com.valdevan.features.payments.ui.v1

import app.navigation4.BaseNavigationActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.BraintreePaymentHandler
import com.google.android.material.datepicker.MaterialDatePicker
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.view.WindowCompat

@AndroidEntryPoint
class DirectDebitPaymentActivity : Hilt_DirectDebitPaymentActivity() {

    val viewModel by viewModels<au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel>()

    /**
     * Null while no picker is held, so the safe call in onPause does nothing in that case.
     */
    @JvmField
    var datePicker: MaterialDatePicker<*>? = null

    @Inject
    lateinit var braintreeHelper: BraintreePaymentHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects braintreeHelper during super.onCreate, so this line must come after it.
        braintreeHelper.initClient(this)
        // Lets content draw behind the system bars, which leaves handling insets to the Compose
        // screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentScreen(viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the references set up for this activity, so the injected helper does not keep
        // them after it is destroyed.
        with(braintreeHelper) {
            braintreeClient = null
            onSuccess = null
            onFailure = null
        }
    }

    override fun onPause() {
        super.onPause()
        datePicker?.apply {
            // Only a picker that is still added is dismissed. The date choice it had open is then
            // reset in the view model state.
            if (isAdded) {
                dismiss()
                viewModel.update { current -> current.resetDateSelection() }
            }
        }
    }

    /**
     * Returns RESULT_OK with the flag under the key should_navigate_to_direct_credit, then closes
     * the activity.
     */
    fun finishWithResult(shouldNavigateToSelriNia: Boolean) {
        val intent = Intent().apply {
            putExtra("should_navigate_to_direct_credit", shouldNavigateToSelriNia)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
