package app.di

import app.auth.flow.FeatureFlagStore
import app.benefits.header.InstallationIdFetcher
import app.config.AuthConfigReader
import app.config.ConfigValueHolder
import app.config.OutageAlertReader
import app.priterix.AppDataManager
import app.priterix.ClaimsRepository
import app.remote.content.PaymentRepository
import app.rewards.RewardsSessionProvider
import au.com.valdevan.domain.model.Authentication

/**
 * The application component's bindings whose classes come in with the start; SwitchingProvider
 * builds them through its startBindings, which BaseApplication points here.
 */
fun SwitchingProvider<*>.startBinding(): Any? = when (id) {
    135 -> au.com.valdevan.domain.model.Auth0Authentication(preferences(), au.com.valdevan.domain.model.JWTIdentityUtil(), component.featureFlagStoreProvider.get() as FeatureFlagStore,
        app.ui.EncryptedCredentialsReader(application(), application().filesDir), component.installationIdFetcherProvider.get() as InstallationIdFetcher,
        component.authConfigReaderProvider.get() as AuthConfigReader, component.baseAppInterfaceProvider.get() as BaseAppInterface)
    136 -> app.refresh.RefreshManager(scope(), component.alertRefresherProvider.get() as app.refresh.AlertRefresher,
        app.refresh.HandoffNonceRefresher(scope(), members(), preferences()), app.refresh.PolicyRefreshService(scope(), members(), preferences()),
        priterix.PriteRixViewModel2(scope(), members(), preferences()),
        app.refresh.DisclaimerRefresher(component.appDataManagerProvider.get() as AppDataManager, capabilities(), scope(), preferences()),
        app.refresh.RewardRefreshService(component.rewardsSessionProvider.get() as RewardsSessionProvider, capabilities(), scope(), preferences()),
        app.refresh.ClaimChecklistRefresher(component.claimsRepositoryProvider.get() as ClaimsRepository, capabilities(), scope(), preferences()),
        app.payment.ClientTokenRefresher(members(), capabilities(), api(app.remote.content.ClientTokenApi::class.java), preferences(), scope()),
        app.payment.PaymentRefresher(component.paymentRepositoryProvider.get() as PaymentRepository, preferences(), scope()),
        component.authenticationProvider.get() as Authentication, component.baseAppInterfaceProvider.get() as BaseAppInterface, members(),
        app.refresh.CapabilityRefresher(app.priterix.CapabilityLoader(api(app.api.CapabilityApi::class.java), component.authenticationProvider.get() as Authentication,
            capabilities(), component.configValueHolderProvider.get() as ConfigValueHolder), app.config.LocalConfigHolderS(configData()), preferences(), scope(),
            component.authenticationProvider.get() as Authentication),
        component.outageAlertReaderProvider.get() as OutageAlertReader)
    153 -> app.refresh.AlertRefresher(component.appDataManagerProvider.get() as AppDataManager, component.baseAppInterfaceProvider.get() as BaseAppInterface,
        app.config.LocalConfigHolderS(configData()), scope(), component.outageAlertReaderProvider.get() as OutageAlertReader, preferences())
    193 -> app.benefits.RemainingBenefitsRepository(api(app.benefits.BenefitsService::class.java), members())
    else -> null
}
