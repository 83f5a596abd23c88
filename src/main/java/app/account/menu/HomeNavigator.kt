package app.account.menu

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.benefits.header.AnalyticsTracker
import app.claims.review.BankAccountStateLambda
import androidx.activity.result.contract.ActivityResultContracts
import app.core.AppCompatBaseActivity
import app.di.ComponentProvider2
import app.navigation4.GlobalNavigationHandler
import app.di.ContactUsDirections
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import androidx.fragment.app.FragmentActivity
import app.image.openPdf
import app.raltefen.NavigateToContactUs
import app.raltefen.OpenUrl
import app.ui2.QueryOptionsFactory
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.features.card.ui.NewOrderCardActivity

/**
 * Navigation from the home screen: the order card flow, the accounts dialog and the results returned to it.
 *
 * @property activity The activity the results are registered on.
 * @property analytics The analytics tracker.
 * @property globalNavigationHandler The handler for global navigation.
 * @property fragmentManagerProvider The provider for the fragment manager.
 */
class HomeNavigator(
    val activity: AppCompatBaseActivity,
    val analytics: AnalyticsTracker,
    val globalNavigationHandler: GlobalNavigationHandler,
    val fragmentManagerProvider: ComponentProvider2,
) {
    /** The navigation controller, created on first use. */
    val service: NavController by lazy { ((fragmentManagerProvider.get() as FragmentManager).findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController }
    /**
     * registerForActivityResult must be called before the activity is started, so this navigator
     * has to be built early in the activity's lifecycle.
     */
    val orderCardLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderCardResultHandler(this, 0))
    /**
     * The handler id selects the branch in OrderCardResultHandler: 0 for the order card, 1 for the
     * address.
     */
    val addressLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderCardResultHandler(this, 1))
    /**
     * The address result goes to whatever this holds when the result arrives.
     */
    var addressCallback: (MailingAddress?) -> Unit = { BankAccountStateLambda(19)(it) }

    /**
     * Shows the accounts dialog.
     * @param accounts the accounts to show.
     */
    fun showAccountsDialog(accounts: ArrayList<out Parcelable>) {
        // An empty list shows no dialog.
        if (accounts.isEmpty()) {
            return
        }
        val dialogFragmentHost = DialogFragmentHost()
        val bundle = Bundle()
        bundle.putParcelableArrayList("accounts", accounts)
        dialogFragmentHost.arguments = bundle
        // The provider must return a FragmentManager or the cast throws. The dialog is tagged with
        // its class name.
        dialogFragmentHost.show(fragmentManagerProvider.get() as FragmentManager, DialogFragmentHost::class.java.name)
    }

    /**
     * Navigates to the destination for a screen.
     * @param screen The screen to navigate to.
     */
    fun trackScreen(screen: AnalyticsScreen) {
        // This only navigates; nothing is tracked here.
        service.navigate(ContactUsDirections(screen, false))
    }

    /**
     * Tracks the click and opens the order card screen.
     * @param screen the screen the click came from.
     */
    fun openOrderCard(screen: AnalyticsScreen) {
        val activity = this.activity
        val intent = Intent(activity, NewOrderCardActivity::class.java)
        val properties = mapOf("tealium_event_type" to "event")
        // The click is tracked before the launch, so it is recorded even if the launch fails.
        analytics.trackEvent("order_card_clicked", properties, "link_click", activity, screen)
        orderCardLauncher.launch(intent, null)
    }

    /**
     * Handles a tax statements event: a URL opens as a PDF, contact us navigates there.
     */
    fun handle(activity: FragmentActivity, event: QueryOptionsFactory) {
        when (event) {
            is OpenUrl -> activity.openPdf(event.url)
            is NavigateToContactUs -> trackScreen(event.originScreenName)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
