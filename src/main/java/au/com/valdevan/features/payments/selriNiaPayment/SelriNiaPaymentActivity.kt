/*
 * Hosts the SelriNia payment screen, whose UI is built with Compose rather than an XML layout. The
 * component manager is created lazily, once, under a lock. injectOnCreate runs the base onCreate,
 * and when the application is a ComponentHolder it keeps the saved-state holder; the creation
 * extras are stored in that holder only if its L() call returns true. onCreate then sets the
 * window's fits-system-windows flag to false and installs the SelriNiaContent block as the
 * activity content. onDestroy clears the stored extras again.
 */
package au.com.valdevan.features.payments.selriNiaPayment

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.braintreepayments.api.I_2
import common.BaseActivity
import componentmanager.ActivityComponents
import components.ComponentHolder
import composables.ComposableBlock
import composehost.ComposeHost
import selrinia.SelriNiaContent
import injection.InjectionListener
import viewmodel.ViewModelFactories
import windowinsets.WindowInsetsUtil

class SelriNiaPaymentActivity : BaseActivity(), ComponentHolder {
    @JvmField
    var savedStateHolder: I_2? = null

    /**
     * Volatile, so a thread that skips the lock still sees a fully constructed manager.
     */
    @JvmField
    @Volatile
    var componentManager: ActivityComponents? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // Registered at construction time, so it is in place before onCreate.
        addContextListener(InjectionListener(this, 4))
    }

    override fun component(): Any {
        return getComponentManager().component()
    }

    override fun viewModelFactory(): ViewModelStoreOwner {
        return ViewModelFactories.forActivity(this, super.viewModelFactory())
    }

    // Creates the activity component manager once, guarded by double-checked locking.
    fun getComponentManager(): ActivityComponents {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponents(this)
                }
            }
        }
        // This is never null at this point, because the block above assigns the field whenever it
        // was null.
        return componentManager!!
    }

    // Runs the base onCreate and hands the creation extras to the saved-state holder
    // when the application provides components.
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentHolder) {
            val holder = getComponentManager().savedStateHolder()
            savedStateHolder = holder
            if (holder.L()) {
                holder.b = creationExtras()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because the base onCreate runs inside it.
        injectOnCreate(savedInstanceState)
        WindowInsetsUtil.setFitsSystemWindows(
            window,
            false
        )
        // The Compose content replaces any XML layout and is set after the window flag.
        ComposeHost.setContent(
            this,
            ComposableBlock(
                -1574832506, true, SelriNiaContent(this, 1)
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHolder
        if (holder != null) {
            // Clears the extras kept since creation, so they are not held after destroy.
            holder.b = null
        }
    }
}
