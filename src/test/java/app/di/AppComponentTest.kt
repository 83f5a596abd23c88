/*
 * Builds the app's component by hand from its modules and checks that its providers resolve. It
 * also checks that a scoped provider returns the same instance on repeated calls, and that the two
 * flag-store provider fields hand out one store.
 */
package app.di

import android.content.SharedPreferences
import app.auth.flow.FeatureFlagStore
import app.module.AnalyticsModule
import app.module.AppModule
import app.navigation.AppNavigator
import app.module.DispatcherModule
import app.module.FeatureModule
import app.module.StorageModule
import app.resource.AndroidResources
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    private val app = RuntimeEnvironment.getApplication()

    // The modules in the order ResourceAdapter.get() hands them to the component
    private val component = AppComponent(
        DispatcherModule(), ApplicationContextModule(app), StorageModule(), AnalyticsModule(),
        io.sentry.hints.i_2(5), AppNavigator(19), FeatureModule(), AppModule(), io.sentry.hints.i_2(4),
        AppModule(), AppModule(), AppModule()
    )

    @Test
    fun providersResolveAndScopedOnesKeepTheirInstance() {
        // This check only needs the provider to resolve to a SharedPreferences.
        assertTrue(component.sharedPreferencesProvider.get() is SharedPreferences)
        val resources = component.androidResourcesProvider.get() as AndroidResources
        // Two gets return the same object, so this provider is scoped.
        assertSame(resources, component.androidResourcesProvider.get())
        // The application given to ApplicationContextModule is the one AndroidResources keeps.
        assertSame(app, resources.application)
    }

    // ComponentProvider2 and the members injectors read the toggles under two names: one store, on the commons file
    @Test
    fun viewModelsAndInjectorsShareOneFeatureFlagStore() {
        val store = component.featureFlagStore.get() as FeatureFlagStore
        assertSame(store, component.featureFlagStoreProvider.get())
        // The store must hold the very preferences the component provides, not a second instance.
        assertSame(component.sharedPreferencesProvider.get(), store.sharedPreferences)
    }
}
