/*
 * Wraps one of several fixed actions as a no-argument function, so it can be passed where a lambda
 * is expected, as RetryPolicy does with lazy. The method code picks the action, and instance is
 * cast to the type that action needs. A code paired with an instance of the wrong type throws
 * ClassCastException when invoked.
 */
package app.benefits.header

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.navigation5.Navigator
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.card.ui.NewOrderCardActivity
import au.com.valdevan.features.card.ui.NewOrderCardResultFragment
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardFragment

class DeferredCall(
    private val method: Int,
    private val instance: Any
) : () -> Any? {

    override fun invoke(): Any? {
        // Codes 0 and 3 return a value, the maximum retry count or a NavController. The others act
        // and return Unit, and any code outside 0 to 3 takes the last branch.
        return when (method) {
            0 -> {
                (instance as RetryPolicy).retryConfigProvider.getMaxRetry()
            }

            1 -> {
                val fragment = instance as NewOrderCardResultFragment
                fragment.analytics.trackEvent(
                    "confirmation_button_clicked",
                    mapOf("tealium_event_type" to "event"),
                    "link_click",
                    fragment.requireActivity(),
                    AnalyticsScreen.ORDER_CARD_SUCCESS
                )
                // The result is set before finish so the calling activity receives RESULT_OK.
                fragment.requireActivity().setResult(Activity.RESULT_OK)
                fragment.requireActivity().finish()
                Unit
            }

            2 -> {
                (instance as NewOrderCardActivity).onBackPressedDispatcher.onBackPressed()
                Unit
            }

            3 -> {
                val fragmentManager = (instance as Navigator).fragmentManagerProvider.get() as FragmentManager
                (fragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            }

            else -> {
                val fragment = instance as OrderNewCardFragment
                val accounts = fragment.memberDetailsViewModel.accountItems.get()
                // When the account list is not yet available, no dialog is shown.
                if (accounts != null) {
                    fragment.navigationHandler.showAccountsDialog(accounts)
                }
                Unit
            }
        }
    }
}
