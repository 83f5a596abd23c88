/*
 * Supplies the app's dependency component: get builds a new AppComponent on every call from
 * freshly created module instances, plus an application-context module that wraps the held target.
 * The secondary constructor ignores its kind and always stores an empty ArrayDeque as the target.
 */
package app.core

import app.di.AppComponent
import app.navigation.AppNavigator
import au.com.valdevan.BaseApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.ArrayDeque

public open class ResourceAdapter(val target: Any?) : dagger.hilt.android.internal.managers.ComponentSupplier {
    public constructor(kind: Int) : this(
        when (kind) {
            // Every kind wraps an empty ArrayDeque (kind 5's Throttle stands in ResourceAdapterMerged).
            else -> ArrayDeque<Any>()
        }
    )

    /**
     * Nothing is cached, so each call returns a distinct component with its own module objects.
     * The target must be a BaseApplication for the cast to succeed.
     */
    public override fun get(): AppComponent {
        var applicationModule = ApplicationContextModule(target as BaseApplication)
        var dispatcherModule = app.module.DispatcherModule()
        var storageModule = app.module.StorageModule()
        var analyticsModule = app.module.AnalyticsModule()
        var hintsModule = io.sentry.hints.i_2(5)
        var appNavigator = AppNavigator(19)
        var featureModule = app.module.FeatureModule()
        var appModule = app.module.AppModule()
        var hintsModule2 = io.sentry.hints.i_2(4)
        var appModule2 = app.module.AppModule()
        var appModule3 = app.module.AppModule()
        var appModule4 = app.module.AppModule()
        // The argument order differs from the creation order above, with the application module
        // passed second, so reordering the locals has no effect on the call.
        return AppComponent(dispatcherModule, applicationModule, storageModule, analyticsModule, hintsModule, appNavigator, featureModule, appModule, hintsModule2, appModule2, appModule3, appModule4)
    }
}
