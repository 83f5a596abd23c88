/*
 * Hosts the direct debit screen from an XML layout. The component manager is created lazily, once,
 * under a lock. When the application is a ComponentHolder, injectOnCreate links a saved-state
 * holder to that manager, and onDestroy later clears the holder's stored extras. onCreate must
 * call injectOnCreate first, because the base onCreate runs there, before the window setup and
 * setContentView.
 */
package au.com.valdevan.features.payments.directDebit

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import au.com.valdevan.R
import com.braintreepayments.api.I_2
import common.BaseActivity
import componentmanager.ActivityComponents
import components.ComponentHolder
import injection.InjectionListener
import viewmodel.ViewModelFactories
import windowinsets.WindowInsetsUtil

class DirectDebitActivity : BaseActivity(), ComponentHolder {
    @JvmField
    var savedStateHolder: I_2? = null

    /**
     * Volatile, so the unlocked first check sees a manager that another thread has fully built.
     */
    @JvmField
    @Volatile
    var componentManager: ActivityComponents? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // Registered during construction, ahead of onCreate.
        addContextListener(InjectionListener(this, 5))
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
        // This is non-null after the block, because a null field is always assigned under the
        // lock.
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
        injectOnCreate(savedInstanceState)
        // Applied before the layout is inflated.
        WindowInsetsUtil.setFitsSystemWindows(window, false)
        setContentView(R.layout.activity_direct_debit)
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHolder
        if (holder != null) {
            // Releases the extras set during creation. This is skipped when no holder was made.
            holder.b = null
        }
    }
}
