/*
 * Handles the results of GlobalNavigationHandler's three launchers. Kind 0 is make payment, 1 is
 * direct debit or direct credit, and any other value is card ordering. Every branch acts only on
 * RESULT_OK, so cancelled or other result codes are ignored.
 */
package app.navigation4

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.account.menu.AccountSection
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.card.ui.NewOrderCardActivity

/**
 * Receives the results of the activities launched by [GlobalNavigationHandler]; [kind] selects the launcher.
 */
class NavigatorResultCallback(val navigator: GlobalNavigationHandler, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Without result data the payment callback is not invoked. With data, a
                    // missing action arrives as null and a missing reload flag as false.
                    result.data?.let { data ->
                        val action = data.getParcelableExtra<Action>("paymentActionKey")
                        val shouldReloadPayment = data.getBooleanExtra("shouldReloadPayment", false)
                        navigator.paymentCallback?.invoke(action, shouldReloadPayment)
                    }
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val shouldNavigateToSelriNia =
                        result.data?.getBooleanExtra("should_navigate_to_direct_credit", false) ?: false
                    if (shouldNavigateToSelriNia) {
                        // Opens the direct credit flow on the same launcher and passes the stored
                        // callback on. That callback then runs when the flow later returns
                        // RESULT_OK without asking to navigate again.
                        navigator.openSelriNiaPayment(selriNiaCallback = navigator.selriNiaCallback)
                    } else {
                        navigator.selriNiaCallback?.invoke()
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing result or extra falls back to NONE. Only CONTACT_US and
                    // MEMBER_DETAILS open an account section; every other option does nothing.
                    val supportOption = result.data?.getParcelableExtra<NewOrderCardActivity.SupportOption>("order_card_result_screen") ?: NewOrderCardActivity.SupportOption.NONE
                    when (supportOption) {
                        NewOrderCardActivity.SupportOption.CONTACT_US -> navigator.mainScreenNavigationHandler.startAccountActivity(startDestination = AccountSection.ContactUs)
                        NewOrderCardActivity.SupportOption.MEMBER_DETAILS -> navigator.mainScreenNavigationHandler.startAccountActivity(startDestination = AccountSection.MemberDetails)
                        else -> {}
                    }
                }
            }
        }
    }
}
