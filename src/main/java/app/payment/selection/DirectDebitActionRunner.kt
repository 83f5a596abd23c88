/*
 * Runs one of 29 numbered UI actions, chosen by the type given at construction, as a no-argument
 * function. invoke switches on actionId, casts b to the view model, activity, fragment or
 * navigator that action needs and calls into it, so one class serves payment selection, payments,
 * cover extension, AgrUpdateViewModel, tabs, feed, home and authentication setup. If b is not of
 * the expected type, the cast throws ClassCastException. Actions 8 and 14 first push a state
 * update and only then launch their coroutine work.
 */
package app.payment.selection

import agr.update.result.AgrUpdateState
import agr.update.result.AgrUpdateViewModel
import agr.update.result.CheckAndLoadSuspend
import agr.update.result.LoadResultSuspend
import androidx.lifecycle.viewModelScope
import app.directdebit.DirectDebitReducer
import app.directdebit4.DirectDebitCallbacks
import app.directdebit4.PaymentRetryHandler
import app.directdebit4.PostDirectDebitInfo
import app.feed.ui.BaseFeedFragment
import app.navigation5.Navigator
import app.alvonix.AlvoNixViewModel
import app.payments2.PaymentViewModel
import app.payments2.StateReducer
import app.tabs.TabsReducer
import app.ui2.CoroutineLauncher
import au.com.valdevan.BaseApplication
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.UiActionFunction
import au.com.valdevan.features.apphops.ui.AppHopsActivity
import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel
import au.com.valdevan.features.feed.home.ui.HomeFragment
import au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel
import au.com.valdevan.features.payments.ui.directDebit.BankDetails
import au.com.valdevan.features.payments.ui.directDebit.CardDetails
import au.com.valdevan.features.payments.ui.directDebit.PayPalPaymentOption
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import d.y_2
import dradaria.setup.DradaRiaStartViewModel
import io.sentry.android.core.internal.util.j_2

/**
 * Forwards arity, flags, owner, receiver, name and signature to ld.o_2 in that order, which
 * differs from this constructor's own parameter order; type becomes actionId.
 */
class DirectDebitActionRunner(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    type: Int
): ld.o_2(arity, flags, owner, receiver, name, signature), () -> Unit {
    /**
     * Set once in init and never changed, so one instance always runs the same branch.
     */
    private val actionId: Int
    override fun invoke() {
        // Ids 0 to 28 have their own branch; any other id, negative ones included, falls to the
        // else branch, which behaves like 27.
        when (actionId) {
            0 -> {
                (b as PaymentSelectionViewModel).cancel()
            }
            // Sends DirectDebitReducer(26), then reads the selected type from the state as it
            // stands after that call.
            1 -> {
                (b as PaymentSelectionViewModel ).let {
                    it.update(DirectDebitReducer(26))

                    // Determine payment option selected
                    when ((it.state.value as DirectDebitSelectionState).selectedPaymentType)
                    {
                        // With no payment type selected, nothing beyond the first update happens.
                        null -> {}
                        is BankAccountPaymentType -> {
                            // Each branch hands its option to onSelectPaymentOption first and
                            // updates state second.
                            it.onSelectPaymentOption.invoke(BankDetails())
                            it.update(DirectDebitReducer(27))
                        }
                        is CardPaymentType -> {
                            it.onSelectPaymentOption.invoke(CardDetails(null, null, null, null))
                            // ViewModelActionHandler with a non-zero kind returns a state copy
                            // whose event is CreateCard.
                            it.update(ViewModelActionHandler(it, 1))
                        }
                        is PayPalPaymentType -> {
                            it.onSelectPaymentOption.invoke(PayPalPaymentOption)
                            it.update(ViewModelActionHandler(it, 2))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            2 -> {
                (b as PaymentSelectionViewModel).loadPaymentOptions()
            }
            3 -> {
                (b as MakePaymentViewModel).update(MakePaymentReducer(17))
            }
            4 -> {
                (b as MakePaymentViewModel).formatAmount()
            }
            5 -> {
                (b as MakePaymentViewModel).update(MakePaymentReducer(14))
            }
            6 -> {
                (b as ExtendCoverViewModel).submit()
            }
            7 -> {
                (b as ExtendCoverViewModel ).update(UiActionFunction(5))
            }
            // Returns early while a load is running, so repeated taps start no second load.
            8 -> {
                (b as AgrUpdateViewModel ).let {
                    if ((it.state.value as AgrUpdateState).isLoading) return@let
                    it.update(UiActionFunction(20))
                    // The update above runs before CheckAndLoadSuspend and LoadResultSuspend are
                    // launched in viewModelScope.
                    CoroutineLauncher.launch(
                        it.viewModelScope,
                        null,
                        CheckAndLoadSuspend(it, null),
                        LoadResultSuspend(it, null),
                        1
                    )
                }
            }
            9 -> {
                (b as AgrUpdateViewModel ).checkAndLoad()
            }
            10 -> {
                (b as PaymentViewModel).loadPaymentDetails()
            }
            11 -> {
                (b as y_2).f()
            }
            // Same call as action 11.
            12 -> {
                (b as y_2).f()
            }
            13 -> {
                (b as DirectDebitPaymentViewModel).update(StateReducer(13))
            }
            14 -> {
                (b as DirectDebitPaymentViewModel).let {
                    it.update(StateReducer(14))

                    // DirectDebitCallbacks(it, 2) is attached to the launched job, so it runs once
                    // the job ends, whether it completes, fails or is cancelled.
                    CoroutineLauncher.launch(it.scope, null, PaymentRetryHandler(it, null),
                        PostDirectDebitInfo(it, null), 1
                    ).invokeOnCompletion(DirectDebitCallbacks(it, 2))
                }
            }
            15 -> {
                (b as DirectDebitPaymentViewModel).update(StateReducer(7))
            }
            16 -> {
                (b as AppHopsActivity).finish()
            }
            // Fails with ClassCastException if the navigator's appInterface is not a
            // BaseApplication.
            17 -> {
                (b as Navigator).let {
                    (it.appInterface as BaseApplication)
                        .logoutOnError(null, true)
                }
            }
            // Actions 18 and 19 send the same event map on the same screen and differ only in the
            // event name and the TabsReducer id, 19 or 20.
            18 -> {
                (b as AlvoNixViewModel).let { vm ->
                    vm.analytics.trackScreenEvent(
                        "system_datetime_setting",
                        mapOf("tealium_event_type" to "event", "tealium_event" to "link_click"),
                        screen = "datetime_setting_alert"
                    )
                    vm.update(TabsReducer(19))
                }
            }
            19 -> {
                (b as AlvoNixViewModel).let { vm ->
                    vm.analytics.trackScreenEvent(
                        "dismiss",
                        mapOf("tealium_event_type" to "event", "tealium_event" to "link_click"),
                        screen = "datetime_setting_alert"
                    )
                    vm.update(TabsReducer(20))
                }
            }
            20 -> {
                (b as BaseFeedFragment).resetSearchBarPosition()
            }
            // Sets cancelSignal before emitting FINGER_CANCEL on authOutcome.
            21 -> {
                (b as DradaRiaViewModel ).let {
                    it.cancelSignal.i(true)
                    it.authOutcome.i(DradaRiaViewModel.AuthOutcome.FINGER_CANCEL)
                }
            }
            22 -> {
                (b as DradaRiaViewModel ).authOutcome.i(DradaRiaViewModel.AuthOutcome.FINGER_FAIL)
            }
            23 -> {
                (b as DradaRiaViewModel ).authOutcome.i(DradaRiaViewModel.AuthOutcome.FINGER_SUCCESS)
            }
            24 -> {
                (b as HomeFragment ).let {
                    // Throws NullPointerException if the binding is null, for example once the
                    // view is gone; the value read here is captured for the posted runnable.
                    val binding = it.binding!!
                    // post defers the work to the summary view's message queue, so it runs after
                    // the current frame's work rather than inline.
                    it.binding!!.header.summary.post(j_2(it, 11, binding))
                }
            }
            25 -> {
                (b as DradaRiaStartViewModel ).let {
                    it.analytics.trackEvent(
                        "auth_setup_biometrics_clicked",
                        mapOf("mode" to "biometrics"),
                        screen = AnalyticsScreen.AUTHENTICATION_SET_UP
                    )
                    // An a() result of 0 raises biometricPromptEvent; any other value raises
                    // biometricUnavailableEvent.
                    if (it.biometricManager.a() == 0) {
                        it.biometricPromptEvent.k(null)
                    } else {
                        it.biometricUnavailableEvent.k(null)
                    }
                }
            }
            26 -> {
                (b as DradaRiaStartViewModel ).let {
                    it.analytics.trackEvent("auth_setup_create_pin_clicked",
                        screen = AnalyticsScreen.AUTHENTICATION_SET_UP)
                    it.createPinEvent.k(null)
                }
            }
            27 -> {
                (b as DradaRiaStartViewModel).skipSetup()
            }
            // Identical to action 26: tracks the create-pin click, then raises createPinEvent.
            28 -> {
                (b as DradaRiaStartViewModel).let {
                    it.analytics.trackEvent("auth_setup_create_pin_clicked",
                        screen = AnalyticsScreen.AUTHENTICATION_SET_UP)
                    it.createPinEvent.k(null)
                }
            }
            else -> {
                (b as DradaRiaStartViewModel).skipSetup()
            }
        }
    }

    init {
        actionId = type
    }
}
