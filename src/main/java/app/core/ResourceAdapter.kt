package app.core

import app.di.AppComponent
import app.navigation.AppNavigator
import au.com.valdevan.BaseApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.ArrayDeque

/**
 * Each constructor stores a different kind of target, and each method casts target to the type it
 * needs. A method called on an adapter built around another target type fails with
 * ClassCastException.
 */
public open class ResourceAdapter(val target: Any?) : dagger.hilt.android.internal.managers.ComponentSupplier {
    public constructor(kind: Int) : this(
        when (kind) {
            // Every kind wraps an empty ArrayDeque (kind 5's Throttle stands in ResourceAdapterMerged).
            else -> ArrayDeque<Any>()
        }
    )

    /**
     * Every call builds a new graph, because nothing is cached. The arguments must follow
     * AppComponent's constructor order.
     */
    public override fun get(): AppComponent {
        var applicationModule = ApplicationContextModule(target as BaseApplication)
        var protocolAndUiHelper = app.module.DispatcherModule()
        var floatInterpolator = app.module.StorageModule()
        var serviceModule = app.module.AnalyticsModule()
        var hintsModule3 = io.sentry.hints.i_2(5)
        var appNavigator = AppNavigator(19)
        var networkModule = app.module.FeatureModule()
        var fontPlatformAdapter3 = app.module.AppModule()
        var hintsModule = io.sentry.hints.i_2(4)
        var fontPlatformAdapter = app.module.AppModule()
        var fontPlatformAdapter2 = app.module.AppModule()
        var fontPlatformAdapter4 = app.module.AppModule()
        var appComponent = AppComponent(protocolAndUiHelper, applicationModule, floatInterpolator, serviceModule, hintsModule3, appNavigator, networkModule, fontPlatformAdapter3, hintsModule, fontPlatformAdapter, fontPlatformAdapter2, fontPlatformAdapter4)
        return appComponent
    }
}
