/*
 * Receives a redirect intent and, when the ENABLE_AUTH0_SDK flag is on, forwards the intent's data
 * URI to Auth0's AuthenticationActivity and finishes itself; with the flag off it simply stays
 * open. The rest is Hilt wiring: a lazily built ActivityComponentManager supplies the activity
 * component and the saved-state holder, and an injector registered in init runs when the context
 * becomes available.
 */
package au.com.valdevan.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.auth.flow.FeatureFlag
import app.inject.ActivityMembersInjector
import app.navigation2.BaseInsetsActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import com.auth0.android.provider.AuthenticationActivity

class Redirect0AuthActivity() : BaseInsetsActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    var authViewModelHolder: SavedStateHandleHolder? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    val componentManagerLock = Any()

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateInternal(savedInstanceState)
        // onCreateInternal runs first, so super.onCreate and the holder setup happen before the
        // flag is read.
        val continuation = if (featureFlagStore.isEnabled(FeatureFlag.ENABLE_AUTH0_SDK)) {
            Intent(this, AuthenticationActivity::class.java)
        } else {
            null
        }
        if (continuation != null) {
            // CLEAR_TOP with SINGLE_TOP makes an AuthenticationActivity already on top of the
            // stack receive the redirect through onNewIntent instead of a new instance.
            continuation.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // With no intent, nothing is forwarded and this activity stays open.
            if (intent != null) {
                continuation.data = intent.data
                startActivity(continuation)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?.let skips clearing when onCreateInternal never set a holder.
        authViewModelHolder?.let { it.clear() }
    }

    fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is fetched only when the application hosts a Hilt component; if it isInvalid,
        // the default creation extras are attached.
        if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            authViewModelHolder = componentManager()
                    .getSavedStateHandleHolder()
            if (authViewModelHolder!!.isInvalid) {
                authViewModelHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the @Volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return activityComponentManager!!
    }

    init {
        // Registered in init so the injector runs when the context becomes available during
        // super.onCreate, before the flag check.
        addOnContextAvailableListener(ActivityMembersInjector(this, 6))
    }
}
