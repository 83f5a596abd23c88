/*
 * Dispatches one-argument callbacks for many screens, choosing what to do from the integer mode
 * fixed at construction. Each branch casts both the bound receiver and the incoming value to the
 * types that mode expects, then updates that receiver's state or performs the navigation, focus or
 * lifecycle step. Modes 0 to 2 edit the bank account held in the direct debit payment state. Modes
 * 11 and 12 decide how focus enters and leaves an embedded view. Every mode returns Unit except
 * those two, which return a FocusOutcome.
 */
package app.directdebit4

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.account.AccountArgs
import app.authlogin.ClassicLoginViewModel
import app.authlogin.EnableNetworkTime
import app.authlogin.LoadUserData
import app.authlogin.LoginError
import app.authlogin.OpenMultiIdentity
import app.benefits.header.Helpers
import app.benefits.header.LoadingState
import app.benefits.header.PendingRequests
import app.benefits.header.ViewBinder
import app.campaign.evaluation.CampaignStateManager
import app.card.CardEvent
import app.card.CardEventType
import app.card.NavigateToLearnMoreLink
import app.container.LoginMode
import app.events.SystemEventData
import app.feed.ui.MainScreenNavigationHandler
import app.focus.FocusOutcome
import app.focus.MoveDirection
import app.focus.requestFocusInDirection
import app.focus.toViewFocusDirection
import app.functions.BoundFunctionReference
import app.gst.GstUpdateAction
import app.gst.GstUpdateEvent
import app.hops2.AppHopsViewModel
import app.interop.FocusGroupNode
import app.interop.containsDescendant
import app.interop.embeddedView
import app.interop.focusedRect
import app.lifecycle.ActivityTrackerCallbacks
import app.navigation2.AnchoredButtonData
import app.navigation2.ScreenContentData
import app.node.requireOwner
import app.security.TokenTimeException
import app.support.findNavController
import app.raltefen.RalteFenViewModel
import app.tracking.SystemEventTracker
import app.ui2.hideKeyboard
import app.ui2.launchSafely
import app.ui2.setVisible
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardFragment
import au.com.valdevan.features.priterix.landing.ui.MemberNibCardFragment
import au.com.valdevan.features.priterix.payment.ui.NibCardPaymentActivity
import au.com.valdevan.features.feed.home.ui.HomeFragment
import au.com.valdevan.features.gst.GstUpdateFragment
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import au.com.valdevan.features.products.ProductsViewModel
import com.auth0.android.result.Credentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Bound function reference whose behaviour is selected by [mode]; the bound receiver
 * is the object that owns the referenced callback.
 */
class CallbackAdapter(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val mode: Int) : BoundFunctionReference(arity, flags, owner, boundReceiver, name, signature), (Any?) -> Any? {
    /**
     * A receiver or value that does not match the mode's expected type throws ClassCastException
     * at the cast. Any mode outside 0 to 20 falls to the final branch.
     */
    override fun invoke(value: Any?): Any? {
        when (this.mode) {
            0 -> {
                val name = value as String
                val model = this.receiver as DirectDebitPaymentViewModel
                // Bank account edits are ignored while card payment is selected, so typed text
                // never reaches the account while that method is active.
                if (model.state.value.paymentMethod != PaymentMethod.CreditDebitCard) {
                    model.setState { it.copy(bankAccount = it.bankAccount.copy(accountName = name)) }
                }
                return Unit
            }
            1 -> {
                val bsb = value as String
                val model = this.receiver as DirectDebitPaymentViewModel
                val state = model.state
                // Re-entering the BSB already stored is a no-op, so the name lookup below is not
                // restarted.
                if (state.value.paymentMethod != PaymentMethod.CreditDebitCard && bsb != state.value.bankAccount.bsb) {
                    model.setState { it.copy(bankAccount = it.bankAccount.copy(bsb = bsb)) }
                    // The bank name lookup starts only when the new BSB passes the BSB validator;
                    // invalid BSBs are stored but never looked up.
                    if (model.formValidators.bsbValidator.isValid(bsb)) {
                        // The BSB is read back from state after the update, so the lookup is given
                        // the stored value.
                        val updatedBsb = state.value.bankAccount.bsb
                        // Any earlier lookup still running is cancelled first, so only the latest
                        // BSB can write a bank name.
                        model.bankLookupJob?.cancel(null)
                        model.bankLookupJob = model.coroutineScope.launchSafely { model.lookUpBankName(updatedBsb) }
                    }
                }
                return Unit
            }
            2 -> {
                val number = value as String
                val model = this.receiver as DirectDebitPaymentViewModel
                val state = model.state
                // As with the BSB, an unchanged account number skips the update, including the
                // dirty flag.
                if (state.value.paymentMethod != PaymentMethod.CreditDebitCard && number != state.value.bankAccount.accountNumber) {
                    // A non-blank entry into an account number that hasn't been edited yet starts from empty.
                    var cleared: String? = null
                    if (!number.isBlank() && !state.value.bankAccount.isAccountNumberDirty) {
                        cleared = ""
                    }
                    // For example, with a clean field, an entry of "12" stores "" and marks the
                    // field dirty; a later "12" then differs from "" and is stored as typed. Blank
                    // entries are always stored as given.
                    val accountNumber = cleared ?: number
                    // Every accepted change sets isAccountNumberDirty, so the clearing above can
                    // happen only while the field is clean.
                    model.setState { it.copy(bankAccount = it.bankAccount.copy(accountNumber = accountNumber, isAccountNumberDirty = true)) }
                }
                return Unit
            }
            3 -> {
                val url = value as String
                val viewModel = this.receiver as AppHopsViewModel
                // URLs with the data scheme are saved by the view model inside a coroutine, and
                // any failure is only logged. Every other URL is put in state as the URL to open.
                if (Uri.parse(url).scheme == "data") {
                    viewModel.viewModelScope.launchSafely(onError = { Timber.e(it) }) { viewModel.saveDataUrl(url) }
                } else {
                    viewModel.setState { it.copy(urlToOpen = url) }
                }
                return Unit
            }
            4 -> {
                val callback = value as ValueCallback<Uri>
                val viewModel = this.receiver as AppHopsViewModel
                val permissionRequest = viewModel.permissionRequest
                val requiredPermissions = permissionRequest.permissions
                val missingPermissions = ArrayList<String>()
                // Collects the permissions the pending request needs whose check does not return
                // 0, keeping their order.
                for (permission in requiredPermissions) {
                    if (ContextCompat.checkSelfPermission(permissionRequest.context, permission) != 0) {
                        missingPermissions.add(permission)
                    }
                }
                // The file chooser callback is stored in both cases. Missing permissions are added
                // to state only when at least one was found; otherwise the permission list in
                // state is left as it was.
                if (!missingPermissions.isEmpty()) {
                    viewModel.setState { it.copy(permissionsToRequest = missingPermissions, fileChooserCallback = callback) }
                } else {
                    viewModel.setState { it.copy(fileChooserCallback = callback) }
                }
                return Unit
            }
            5 -> {
                val event = value as CardEvent
                val fragment = this.receiver as MemberNibCardFragment
                when (event) {
                    CardEventType.OpenNfcSettings -> {
                        val nfcHelper = fragment.viewModel.nfcHelper
                        // NFC settings are opened only where the NFC helper reports support;
                        // otherwise the event does nothing.
                        if (nfcHelper.isNfcSupported()) {
                            val intent = Intent("android.settings.NFC_SETTINGS").addFlags(268435456)
                            nfcHelper.context.startActivity(intent)
                        }
                    }
                    CardEventType.OpenPayment -> {
                        val context = fragment.accountNavigationHandler.context
                        // The payment screen is started from the context held by the account
                        // navigation handler, with the flag argument false.
                        context.startActivity(NibCardPaymentActivity.createIntent(context, false))
                    }
                    is NavigateToLearnMoreLink -> {
                        fragment.webLinkNavigationHandler.openUrl(event.url)
                    }
                }
                return Unit
            }
            6 -> {
                val loginMode = value as LoginMode?
                val activity = this.receiver as AuthActivity
                // Only four login modes act; null and any other mode are ignored. The first two
                // navigate with the controller currently held by the view model, and the last two
                // switch the products mode.
                when (loginMode) {
                    LoginMode.CLASSIC_LOGIN -> Helpers.navigate(R.id.action_global_classicLoginFragment, activity.viewModel.navController.value)
                    LoginMode.FAST_LOGIN -> Helpers.navigate(R.id.action_global_dradaRiaFragment, activity.viewModel.navController.value)
                    LoginMode.PRODUCT_SELECTION_LOGIN_MODE -> activity.viewModel.setMode(ProductsViewModel.Mode.Login)
                    LoginMode.PRODUCT_SELECTION_INVALID_CAPABILITY -> activity.viewModel.setMode(ProductsViewModel.Mode.InvalidCapability)
                    else -> {}
                }
                return Unit
            }
            7 -> {
                val credentials = value as Credentials
                val viewModel = this.receiver as ClassicLoginViewModel
                val authentication = viewModel.authentication
                // The new credentials are passed to authentication before any navigation is
                // chosen, so the next screen sees the updated response.
                authentication.updateAuthenticationResponse(credentials)
                // The last background time is reset to zero as part of a successful sign-in.
                val editor = viewModel.sessionStore.preferences.edit()
                editor.putLong("lastBackgroundTime", 0L)
                editor.apply()
                val supportProductSwitcher = authentication.supportProductSwitcher
                val navigationEvent = viewModel.navigationEvent
                // When the product switcher is supported, the multi-identity screen is posted, and
                // the loading state and screen content are left untouched.
                if (supportProductSwitcher) {
                    Timber.tag("debug_auth").d("Launching multi identity in class view model.")
                    navigationEvent.postValue(OpenMultiIdentity)
                } else {
                    Timber.tag("debug_auth").d("Load user data.")
                    // Before user data loads, the screen shows loading, gets empty anchored button
                    // data and gets its title and message from string resources.
                    viewModel.loadingState.value = LoadingState.LOADING
                    viewModel.buttonData.postValue(AnchoredButtonData())
                    val strings = viewModel.stringProvider
                    viewModel.screenContent.postValue(ScreenContentData(title = strings.getString(2132017664), message = strings.getString(2132017663)))
                    // Unlike the posted values above, this navigation event is set directly
                    // instead of posted.
                    navigationEvent.value = LoadUserData
                }
                return Unit
            }
            8 -> {
                val error = value as Exception
                val viewModel = this.receiver as ClassicLoginViewModel
                Timber.e(error, "Auth0 process fail")
                // Only a TokenTimeException as the direct cause counts as a device time problem;
                // any other error becomes a plain login error.
                val isTokenTimeError = error.cause is TokenTimeException
                val navigationEvent = viewModel.navigationEvent
                if (isTokenTimeError) {
                    var networkTimeEnabled = false
                    try {
                        // Network time counts as enabled only when the "auto_time" global setting
                        // reads above zero. If reading it throws, the error is logged and the
                        // setting is treated as disabled.
                        networkTimeEnabled = Settings.Global.getInt(viewModel.deviceSettings.contentResolver, "auto_time") > 0
                    } catch (e: Exception) {
                        Timber.e(e, "Error when checking if network time is enabled on android system setting.")
                    }
                    // For a token time error with network time off, the user is sent to enable it,
                    // and no login error is raised.
                    if (!networkTimeEnabled) {
                        navigationEvent.value = EnableNetworkTime
                        return Unit
                    }
                }
                // A token time error with network time on also lands here. An error with no
                // message falls back to the login auth config error string.
                navigationEvent.value = LoginError(error.message ?: viewModel.stringProvider.getString(R.string.login_auth_config_error))
                return Unit
            }
            9 -> {
                (this.receiver as HomeFragment).onFeedCardAction(value as ActionV2)
                return Unit
            }
            10 -> {
                val view = value as View
                val handler = this.receiver as MainScreenNavigationHandler
                val activity = handler.activity
                // The tapped view is recorded on the activity as a shared element before the
                // account screen is launched with a scene transition.
                activity.sharedElementViews.add(view)
                val intent = AccountActivity.createIntent(activity, AccountArgs("Account"))
                // The transition is anchored on the tapped view under a name read from a string
                // resource, and it is launched through the handler's account launcher so any
                // result comes back there.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, activity.getString(2132017189))
                handler.accountLauncher.launch(intent, options)
                return Unit
            }
            11 -> {
                val direction = (value as MoveDirection).value
                val node = this.receiver as FocusGroupNode
                val view = embeddedView(node)
                val outcome: FocusOutcome
                // Focus entering the embedded view: if it or a descendant already holds focus, the
                // default outcome is kept.
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = requireOwner(node).focusOwner
                    val hostView = requireOwner(node) as View
                    // Focus is requested inside the embedded view in the mapped direction,
                    // starting from the rectangle of the current focus. Success keeps the default
                    // outcome, while failure cancels the move.
                    outcome = if (requestFocusInDirection(view, toViewFocusDirection(direction), focusedRect(focusOwner, hostView, view))) FocusOutcome.Default else FocusOutcome.Cancel
                } else {
                    outcome = FocusOutcome.Default
                }
                return outcome
            }
            12 -> {
                val direction = (value as MoveDirection).value
                val node = this.receiver as FocusGroupNode
                val view = embeddedView(node)
                val outcome: FocusOutcome
                // Focus leaving the embedded view: nothing is done unless it or a descendant holds
                // focus.
                if (!view.hasFocus()) {
                    outcome = FocusOutcome.Default
                } else {
                    val focusOwner = requireOwner(node).focusOwner
                    val hostView = requireOwner(node) as View
                    // A view that is not a group has no children to move between, so focus goes
                    // back to the host view.
                    if (view !is ViewGroup) {
                        // check throws IllegalStateException with this message if the host view
                        // refuses focus.
                        check(hostView.requestFocus()) { "host view did not take focus" }
                        outcome = FocusOutcome.Default
                    } else {
                        val rect = focusedRect(focusOwner, hostView, view)
                        // Fall back to moving down when the direction has no view equivalent.
                        val viewDirection = toViewFocusDirection(direction) ?: 130
                        val focusFinder = FocusFinder.getInstance()
                        val focusedChild = node.focusedChild
                        // The search uses the node's focused child when there is one; otherwise it
                        // starts from the focused rectangle. Both searches run over the whole host
                        // view.
                        val next = if (focusedChild != null) {
                            focusFinder.findNextFocus(hostView as ViewGroup, focusedChild, viewDirection)
                        } else {
                            focusFinder.findNextFocusFromRect(hostView as ViewGroup, rect, viewDirection)
                        }
                        // The next candidate is used only if it lies inside the embedded view. A
                        // target outside it, or none, returns focus to the host.
                        if (next != null && containsDescendant(view, next)) {
                            next.requestFocus(viewDirection, rect)
                            // Cancel signals that focus stayed inside the embedded view, so the
                            // default move does not also run.
                            outcome = FocusOutcome.Cancel
                        } else {
                            check(hostView.requestFocus()) { "host view did not take focus" }
                            outcome = FocusOutcome.Default
                        }
                    }
                }
                return outcome
            }
            13 -> {
                val event = value as GstUpdateEvent
                val fragment = this.receiver as GstUpdateFragment
                when (event) {
                    GstUpdateAction.DismissKeyboard -> {
                        hideKeyboard(fragment.view)
                        // The binding must still exist here; clearing focus from the GST input
                        // follows the keyboard being hidden.
                        fragment.binding!!.gstInput.clearFocus()
                    }
                    GstUpdateAction.NavigateBack -> {
                        findNavController(fragment).popBackStack()
                    }
                    GstUpdateAction.ShowError -> {
                        val dialogManager = fragment.dialogManager
                        val title = fragment.requireContext().getString(2132017616)
                        val message = fragment.requireContext().getString(2132017603)
                        // The error dialog's title and message both come from string resources
                        // through the fragment's context.
                        dialogManager.showDialog(title, message)
                    }
                }
                return Unit
            }
            14 -> {
                (this.receiver as ViewBinder).onFeedCardAction(value as ActionV2)
                return Unit
            }
            15 -> {
                val application = value as Application
                val pendingRequests = this.receiver as PendingRequests
                // require throws IllegalArgumentException if callbacks were already set, so
                // activity tracking is registered at most once per pending requests object.
                require(pendingRequests.activityCallbacks == null)
                val callbacks = ActivityTrackerCallbacks(pendingRequests)
                pendingRequests.activityCallbacks = callbacks
                // The callbacks are stored before registration, so the same instance is the one
                // held and the one the application calls.
                application.registerActivityLifecycleCallbacks(callbacks)
                return Unit
            }
            16 -> {
                val id = value as String
                val viewModel = this.receiver as RalteFenViewModel
                val selected = viewModel.state.value.selectedStatement
                // Selecting the statement that is already selected does nothing. An id with no
                // matching statement clears the selection to null.
                if (selected?.id != id) {
                    viewModel.setState { state -> state.copy(selectedStatement = state.statements.firstOrNull { it.id == id }) }
                }
                return Unit
            }
            17 -> {
                val event = value as SystemEventData
                val manager = this.receiver as CampaignStateManager
                // System events are handled on the IO dispatcher in the manager's scope, so this
                // call returns before handling finishes.
                manager.scope.launch(Dispatchers.IO) { manager.handleSystemEvent(event) }
                return Unit
            }
            18 -> {
                (this.receiver as SystemEventTracker).eventListener?.invoke(value as SystemEventData)
                return Unit
            }
            19 -> {
                (this.receiver as SystemEventTracker).eventListener?.invoke(value as SystemEventData)
                return Unit
            }
            20 -> {
                (this.receiver as SystemEventTracker).eventListener?.invoke(value as SystemEventData)
                return Unit
            }
            else -> {
                val visible = value as Boolean
                // The fragment's binding must be non-null when this runs, or the !! throws; the
                // value sets whether the edit button shows.
                val binding = (this.receiver as OrderNewCardFragment).binding!!
                val btnEdit = binding.btnEdit
                btnEdit.setVisible(visible)
                return Unit
            }
        }
    }
}
