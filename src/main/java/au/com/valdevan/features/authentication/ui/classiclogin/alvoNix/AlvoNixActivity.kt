/*
 * A Compose activity that carries its own Hilt wiring: an injector queued in init, a lazily made
 * component manager, and Hilt's view model factory. Its content is set once super.onCreate has
 * run.
 */
package au.com.valdevan.features.authentication.ui.classiclogin.alvoNix

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.benefits.header.ActivityHolder
import app.ui.callbacks.ActivityMembersInjector
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * The date/time setting alert; the members injector (kind 25) sets webLinkHandler. Its content
 * (app.alvonix.ContentLambda, in the app's theme) is set in onCreate.
 */
@AndroidEntryPoint
class AlvoNixActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    @Inject
    lateinit var webLinkHandler: ActivityHolder

    /**
     * A Kotlin lazy is synchronized by default, so the manager is made once, on the first
     * generatedComponent call.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityMembersInjector(this, 25))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so the injector queued in init has already run before the
        // content is built.
        setContent { app.alvonix.ContentLambda(this, 1)() }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
