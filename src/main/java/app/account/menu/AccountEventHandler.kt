/*
 * Handles two kinds of account-screen events, chosen by `kind`. With 0 it receives the displayed
 * settings list and records in shared preferences that the product switcher and inbox rows were
 * seen. With any other value it receives a feedback event and opens it. A Pririmex intercept is
 * shown through the account analytics controller, which first initialises the Pririmex project
 * when the initializer reports it is not ready. A Usabilla form is loaded into the feedback
 * provider's fragment manager, and once it loads, the fragment action with kind 2 makes the
 * activity's global container visible.
 */
package app.account.menu

import androidx.fragment.app.FragmentManager
import au.com.valdevan.features.account.ui.AccountFragment
import com.usabilla.sdk.ixrarex.Usabilla
import app.callbacks.DeferredCallback
import app.feedback.FeedbackFormCallback
import app.functions.WrappedAction
import app.account.menu.FeedbackLaunch as FeedbackEvent
import app.account.menu.LaunchPririmexFeedback as PririmexIntercept
import app.account.menu.LaunchUsabillaFeedback as UsabillaForm
import app.account.menu.OptionItem as InboxItem
import app.account.menu.SettingsEntry as AccountItem

class AccountEventHandler(val fragment: AccountFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                (it as List<AccountItem>?)?.forEach { o ->
                    if (o is ProductSwitcherItem) {
                        // A null list writes nothing. Each matching row issues its own edit, so a
                        // list holding both row types writes both flags, and a duplicate row just
                        // writes true again.
                        fragment.viewModel.sharedPreferences.edit()
                                .putBoolean("has_seen_product_switcher", true).apply()
                    } else if (o is InboxItem) {
                        fragment.viewModel.sharedPreferences.edit()
                                .putBoolean("has_seen_inbox_communication", true).apply()
                    }
                }
                Unit
            }

            else -> when (val action = it as FeedbackEvent) {
                is PririmexIntercept -> {
                    val controller = fragment.accountAnalytics
                    val interceptId = action.feedbackInterceptId
                    val onResult = io.sentry.instrumentation.file.c_2(controller, 4, interceptId)
                    // One deferred callback serves both branches below, so the intercept is shown
                    // the same way whether it runs now or after initialisation.
                    val showIntercept = DeferredCallback(controller, interceptId, onResult, 11)
                    val manager = controller.pririmexInitializer
                    // If Pririmex is already initialized, the intercept shows immediately.
                    // Otherwise it shows from the init callback.
                    if (manager.initialized.get()) {
                        showIntercept.invoke()
                    } else {
                        // Initialise the Pririmex project first, then show the intercept.
                        val onInitialized = WrappedAction(13, showIntercept)
                        val configProvider = manager.pririmexConfigDataProvider
                        // `brandId` and `projectId` are null when the capabilities or their
                        // pririmex block are absent, and they are passed on unchanged.
                        val brandId = configProvider.capabilityProvider.getCapabilities()?.pririmex?.brandId
                        val projectId = configProvider.capabilityProvider.getCapabilities()?.pririmex?.projectId
                        val initCallback = io.sentry.instrumentation.file.c_2(manager, 5, onInitialized)
                        // The init callback wraps `onInitialized`, which wraps `showIntercept`, so
                        // here the intercept appears only when that chain is called back.
                        manager.pririmex.initializeProject(brandId, projectId, manager.application, initCallback)
                    }
                    Unit
                }
                is UsabillaForm -> {
                    val feedbackProvider = fragment.feedbackProvider
                    val feedbackFormId = action.feedbackFormId
                    val onFormLoaded = AccountFragmentAction(fragment, 2)
                    // Casting a null manager to `FragmentManager` throws. The same manager is
                    // handed to the SDK and to the form callback.
                    val fragmentManager = feedbackProvider.fragmentManager.get() as FragmentManager
                    Usabilla.updateFragmentManager(fragmentManager)
                    Usabilla.loadFeedbackForm(
                            feedbackFormId,
                            callback = FeedbackFormCallback(onFormLoaded, fragmentManager, feedbackProvider)
                    )
                    Unit
                }
            }
        }
    }
}
