/*
 * Hosts the card payment screen. A component manager for the activity is built lazily the first
 * time it is needed, and during creation a saved-state holder is linked to it; onDestroy releases
 * that holder's extras again. onCreate first runs the injection step, which also runs the base
 * onCreate. It then wires the toolbar navigation click and copies the NFC result flag from the
 * launching intent into the card payment model. The card payment flow is started only on a fresh
 * creation. The toolbar binding and the model are both lazy values, first resolved inside
 * onCreate.
 */
package au.com.valdevan.features.payments.card

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import cardpayment.CardPaymentModel
import cardpayment.CardPaymentModelFactory
import cardscreen.CardPaymentFlow
import clicklisteners.ActivityClickListener
import com.braintreepayments.api.I_2
import common.ActivityEventListener
import componentmanager.ActivityComponents
import components.ComponentHolder
import core.CoreActivity
import databinding.ActivityCardPaymentBinding
import initializers.ActivityInitializer
import injection.InjectionListener
import lazyvalue.Lazies
import viewmodel.ViewModelFactories

class NibCardPaymentActivity : CoreActivity(), ComponentHolder {
    @JvmField
    var savedStateHolder: I_2? = null

    /**
     * Volatile, so a thread that passes the unlocked check sees a manager that another thread has
     * fully built.
     */
    @JvmField
    @Volatile
    var componentManager: ActivityComponents? = null

    /**
     * A dedicated monitor, used only by getComponentManager.
     */
    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // Registered during construction, so it is in place before any lifecycle callback runs.
        addContextListener(InjectionListener(this, 2))
    }

    @JvmField
    val toolbarBinding = Lazies.of(ActivityInitializer(12, this))

    @JvmField
    val nfcViewModel = Lazies.of(CardPaymentModelFactory.INSTANCE)

    // Creates the activity component manager once, guarded by double-checked locking.
    fun getComponentManager(): ActivityComponents {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponents(this)
                }
            }
        }
        // This cannot be null here: either it was already set, or the synchronized block has just
        // assigned it, and no code here resets it.
        return componentManager!!
    }

    // Runs the base onCreate and hands the creation extras to the saved-state holder
    // when the application provides components.
    fun injectOnCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs only here, which is why onCreate calls injectOnCreate instead of
        // super.onCreate.
        super.onCreate(savedInstanceState)
        if (application is ComponentHolder) {
            val holder = getComponentManager().savedStateHolder()
            savedStateHolder = holder
            if (holder.L()) {
                holder.b = creationExtras()
            }
        }
    }

    override fun component(): Any {
        return getComponentManager().component()
    }

    override fun viewModelFactory(): ViewModelStoreOwner {
        return ViewModelFactories.forActivity(this, super.viewModelFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectOnCreate(savedInstanceState)
        (toolbarBinding.value as ActivityCardPaymentBinding).toolbar.setNavigationOnClickListener(
            ActivityClickListener(6, this)
        )
        // If the intent carries no such extra, the flag reads as false.
        val isNfcEnabledValue = intent.getBooleanExtra("NFC_COMMS_SUCCESS", false)
        (nfcViewModel.value as CardPaymentModel).nfcCommsSucceeded = isNfcEnabledValue
        // The bundle is null only on first creation, so a recreated activity does not start the
        // flow a second time.
        if (savedInstanceState == null) {
            CardPaymentFlow.start(this, nfcViewModel.value as CardPaymentModel)
        }
        listeners.add(ActivityEventListener(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHolder
        if (holder != null) {
            // Drops the extras stored in injectOnCreate. The holder stays null when the
            // application is not a ComponentHolder, and then there is nothing to clear.
            holder.b = null
        }
    }
}
