/*
 * Hosts the HandOffNonceLoadingContent Compose UI in an activity that wires Hilt components by
 * hand. A lazily created ActivityComponentManager supplies the generated component and wraps the
 * default view model factory. onCreate must call initialiseOnCreate before setContent, so that
 * super.onCreate runs and the SavedStateHandleHolder is set up first. onDestroy then clears that
 * holder.
 */
package au.com.valdevan.features.handoffnonce.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.handoff.HandOffNonceLoadingContent
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

class HandOffNonceLoadingActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    private var lifecycleHelper: SavedStateHandleHolder? = null
    /**
     * This uses double-checked locking: the volatile read plus componentLock make sure only one
     * manager is created even if several threads call componentManager() at once.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField
    var injected = false

    init {
        // The listener only sets the injected flag, and the flag keeps it to the first time a
        // context becomes available.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Hilt's activity factory wraps the default factory from ComponentActivity.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun initialiseOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is set up only when the application is itself a generated component manager.
        // Otherwise lifecycleHelper stays null and onDestroy skips clear().
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().getSavedStateHandleHolder()
            lifecycleHelper = holder
            // Creation extras are supplied only while the holder reports itself invalid.
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initialiseOnCreate(savedInstanceState)

        setContent {
            HandOffNonceLoadingContent(this, 1).invoke(currentComposer, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper?.clear()
    }
}
