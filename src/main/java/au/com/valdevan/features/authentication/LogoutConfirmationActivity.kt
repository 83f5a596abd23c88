/*
 * Shows the logout confirmation screen and wires dependency injection through Hilt's
 * ActivityComponentManager, which is created lazily under a lock. In onCreate, injectOnCreate runs
 * first; it calls super.onCreate and keeps the activity component when the application is a
 * ComponentHolder. The binding, the view model's event stream and the system bar insets are set up
 * after that. The inset layout depends on whether the content's layout is edge-to-edge. onDestroy
 * clears the field on the stored component that injectOnCreate filled.
 */
package au.com.valdevan.features.authentication

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import base.BaseActivity

import com.braintreepayments.api.I_2

import contextlisteners.InjectionListener

import databinding.ActivityLogoutConfirmationBinding

import factories.ViewModelFactories

import handlers.ActivityEventHandler

import initializers.ScreenInitializer

import injection.ComponentHolder

import dagger.hilt.android.internal.managers.ActivityComponentManager

import logout.LogoutConfirmationViewModel

import navigators.Navigator

import observers.FunctionObserver

import screen.ScreenMetrics

import utils.UiUtils

class LogoutConfirmationActivity : BaseActivity(), ComponentHolder {
    /**
     * Assigned only in injectOnCreate; it stays null when the application is not a
     * ComponentHolder.
     */
    var activityComponent: I_2? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    var navigator: Navigator? = null
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    val lock: Any = Any()
    var injected: Boolean = false

    init {
        addOnContextAvailableListener(InjectionListener(this, 7))
    }

    /**
     * Resolved lazily on first access, so it goes through the getDefaultViewModelProviderFactory
     * override below.
     */
    val viewModel: LogoutConfirmationViewModel by viewModels()

    init {
        // These values are read but never used.
        val numberFormat = UiUtils.numberFormat
        val smallestScreenWidthDp = Resources.getSystem().configuration.smallestScreenWidthDp
        val density = ScreenMetrics.density
    }

    /**
     * Built by ScreenInitializer on first access, which first happens in onCreate after injection.
     */
    val binding: ActivityLogoutConfirmationBinding by lazy(ScreenInitializer(12, this))

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two racing threads from each creating one.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // The non-null assertion holds because both paths above leave the field set, and nothing
        // in this class resets it.
        return componentManager!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Calls super.onCreate itself, so onCreate must not call it again.
     */
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application
        if (application is ComponentHolder) {
            val component = componentManager().savedStateHandleHolder()
            activityComponent = component
            if (component.L()) {
                component.b = l()
            }
        }
    }

    /**
     * Wraps the default factory, so the viewModels() delegate gets its instances through
     * ViewModelFactories.activityFactory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because it performs super.onCreate and injection before the binding or
        // the view model is touched.
        injectOnCreate(savedInstanceState)
        binding.lifecycleOwner = this
        viewModel.events.observe(this, FunctionObserver(ActivityEventHandler(22, this), 0.toByte()))

        // When edge-to-edge, the status bar turns transparent and the top inset goes on the header
        // illustration so it draws behind the bar; otherwise the root view takes the inset.
        if (viewModel.content().layout.isEdgeToEdge(this)) {
            window.statusBarColor = Color.TRANSPARENT
            BaseActivity.applyStatusBarInsets(this, binding.illustrationHeader.homeIllustrationImage, 0, false, 10)
        } else {
            BaseActivity.applyStatusBarInsets(this, binding.root, 0, true, 10)
        }
        // The navigation bar inset goes on the root in both cases.
        BaseActivity.applyNavigationBarInsets(this, binding.root, true, 28)
        binding.setContent(viewModel.content())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call, so nothing happens when injectOnCreate never stored a component.
        activityComponent?.b = null
    }
}
