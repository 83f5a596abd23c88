/*
 * Hosts the direct debit payment screen in Compose and injects its own dependencies. A lazily
 * built, lock-guarded component manager supplies the component that injects braintreeHelper once a
 * context is available, which happens before onCreate uses the helper. onCreate runs the base
 * creation through injectAndCreate, attaches the helper, draws edge to edge and sets the screen,
 * which hands back any date picker it opens. onPause closes that picker and tells the view model,
 * and onDestroy runs the base teardown, clears field b on the stored holder and drops the helper's
 * references.
 */
package au.com.valdevan.features.payments.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import braintree.BraintreeHelper
import com.braintreepayments.api.I_2
import com.google.android.material.datepicker.MaterialDatePicker
import components.ComponentHolder
import directdebit.DirectDebitAction
import directdebit.DirectDebitPaymentViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import ui.WindowInsetsSetup
import viewmodel.ViewModelFactories

class DirectDebitPaymentActivity : BaseActivity(), ComponentHolder {
    /**
     * Volatile so the unlocked first check in getComponentManager sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false
    private var braintreeClient: I_2? = null

    /**
     * Set by the injector in the context-available listener; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var braintreeHelper: BraintreeHelper

    private val viewModel by viewModels<DirectDebitPaymentViewModel>()

    /**
     * Last picker the screen reported; it may be null or already closed.
     */
    private var datePicker: MaterialDatePicker<Long>? = null

    init {
        // Injects the activity's dependencies once a context is available
        addOnContextAvailableListener {
            // The flag keeps injection to a single run if the listener fires again.
            if (!injected) {
                injected = true
                (component() as DirectDebitPaymentActivityInjector).inject(this)
            }
        }
    }

    override fun component(): Any {
        return getComponentManager().component()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory())
    }

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Checked again under the lock so two racing threads build only one manager.
                if (componentManager == null) {
                    componentManager =
                        ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun injectAndCreate(savedInstanceState: Bundle?) {
        // The base onCreate is called here, so onCreate must not call super again.
        super.onCreate(savedInstanceState)
        // Skips the holder setup entirely when the application is not a ComponentHolder, leaving
        // braintreeClient null.
        if (application is ComponentHolder) {
            val btClient = getComponentManager().stateHolder()
            btClient.apply {
                braintreeClient = this
                // Hands the creation extras to the holder when it has none
                if (this.L()) {
                    this.b = this@DirectDebitPaymentActivity.defaultViewModelCreationExtras
                }
            }
        }
    }

    fun finishWithNavigation(shouldNavigate: Boolean) {
        val returnIntent = Intent()
        // The result is always RESULT_OK, and the caller learns the choice only from this boolean
        // extra.
        returnIntent.putExtra("should_navigate_to_direct_credit", shouldNavigate)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    fun cleanupBraintree() {
        // The base onDestroy runs here, which is why onDestroy does not call super itself.
        super.onDestroy()
        if (braintreeClient != null) braintreeClient!!.b = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectAndCreate(savedInstanceState)
        // Works only because injection already ran in the context-available listener.
        braintreeHelper.attach(this)
        // Passing false lets content draw behind the system bars, so the screen must handle insets
        // itself.
        WindowInsetsSetup.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                DirectDebitPaymentScreen(
                    viewModel,
                    { finish() },
                    { input: MaterialDatePicker<Long>? ->
                        datePicker = input
                    })
            }
        }
    }

    override fun onDestroy() {
        cleanupBraintree()
        // Clearing these stops the helper from keeping the destroyed activity and its callback
        // reachable.
        braintreeHelper.activity = null
        braintreeHelper.callback = null
        braintreeHelper.client = null
    }

    override fun onPause() {
        super.onPause()
        // Closes an open date picker and reports it to the view model
        if (datePicker != null && datePicker!!.O()) {
            datePicker?.x0(false, false)
            viewModel.onUserAction(DirectDebitAction.DatePickerDismissed)
        }
    }
}
