package app.di

import android.content.Context
import app.benefits.header.PendingRequests
import app.cache.ContentCache
import app.network.NetworkMonitor
import app.repository.SessionRepository
import app.repository.UserRepository
import app.resource.AndroidResources
import app.storage.KeyValueStore
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * Builds the application component's binding with this id; AppComponent wraps it per field
 * (androidx.lifecycle.m0_2.a for unscoped ids, DoubleCheck or SingleCheck for scoped ones).
 */
class SwitchingProvider<T>(val component: AppComponent, val id: Int) : dagger.internal.Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        0 -> ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            .getSharedPreferences("commons", Context.MODE_PRIVATE)
        2 -> KeyValueStore()
        7 -> NetworkMonitor()
        13 -> ContentCache()
        15 -> SessionRepository()
        22 -> UserRepository()
        29 -> AndroidResources(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule))
        137 -> PendingRequests()
        else -> throw AssertionError(id)
    } as T
}
