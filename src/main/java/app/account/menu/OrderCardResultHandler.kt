/*
 * Receives the results of the two launchers that HomeNavigator registers and acts on them through
 * that navigator. For id 0 (order card), it navigates by the returned screen choice. Any other id
 * passes the returned MailingAddress to the navigator's current addressCallback. Results whose
 * code is not -1 (Activity.RESULT_OK), or that carry no data, are ignored.
 */
package app.account.menu

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.benefits.header.Helpers
import extensions.getParcelableCompat
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.features.card.ui.NewOrderCardActivity

class OrderCardResultHandler(
    val homeNavigator: HomeNavigator,
    val id: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Any id other than 0 takes the address branch, not only 1.
        when (id) {
            0 -> {
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val resultScreen = data.getParcelableExtra<NewOrderCardActivity.SupportOption>("order_card_result_screen")
                            ?: NewOrderCardActivity.SupportOption.NONE
                        // Branching on ordinal ties behaviour to the enum's declaration order. 0
                        // opens contact us, 1 the member details (as MainActivity's result callback does), and the
                        // rest do nothing.
                        when (resultScreen.ordinal) {
                            0 -> homeNavigator.trackScreen(AnalyticsScreen.ACCOUNT_PAGE)
                            1 -> Helpers.navigateTo(R.id.memberDetailsScreen, homeNavigator.service)
                            else -> {}
                        }
                    }
                }
            }
            else -> {
                // Cancelled results never reach addressCallback, so it is not called with null for
                // them.
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            // Only the extras bundle is required; a missing address_data still
                            // invokes the callback, with null.
                            val addressData = extras.getParcelableCompat("address_data", MailingAddress::class.java) as MailingAddress?
                            homeNavigator.addressCallback.invoke(addressData)
                        }
                    }
                }
            }
        }
    }
}
