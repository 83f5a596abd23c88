package app.claims.upload

import android.app.IntentService
import app.di.AppComponent
import app.di.ServiceComponentImpl
import app.dispatch.BroadcastHelper
import app.priterix.ClaimsRepository
import app.priterix.MemberRepository
import au.com.valdevan.features.claims.submission.ClaimSubmissionService
import coroutines.core.DispatcherProvider
import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * An IntentService whose fields the DI graph fills (ClaimSubmissionService's base): onCreate injects
 * them from the app component, as Hilt's generated service bases do (Hilt_NibHostApduService), with
 * the members the claim workflow is built with.
 */
@Suppress("DEPRECATION")
abstract class InjectedIntentService(name: String) : IntentService(name) {

    private var injected = false

    override fun onCreate() {
        if (!injected) {
            injected = true
            val appComponent: AppComponent = (ServiceComponentManager(this).generatedComponent() as ServiceComponentImpl).appComponent
            (this as? ClaimSubmissionService)?.let { service ->
                service.claimRepo = appComponent.claimsRepositoryProvider.get() as ClaimsRepository
                service.userDataRepo = appComponent.memberRepositoryProvider.get() as MemberRepository
                service.broadcastHelper = BroadcastHelper(application)
                service.ioDispatcher = DispatcherProvider.ioDispatcher()
            }
        }
        super.onCreate()
    }
}
