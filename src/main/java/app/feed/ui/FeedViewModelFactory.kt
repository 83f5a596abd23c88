/*
 * Builds the feed's view model by hand from a dependency holder, constructing its repositories
 * inline. Every dependency comes from a provider on `appComponent.factory.appComponent`, and each
 * `get()` result is cast to its expected type. A provider that returns another type fails with
 * ClassCastException when `create` runs.
 */
package app.feed.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ClaimsApi
import app.auth.flow.FeatureFlagStore
import app.benefits.RemainingBenefitsRepository
import app.benefits.header.AnalyticsTracker
import app.config.CapabilityProvider
import app.config.RetryConfigReader
import app.di.FactoryHolderB
import app.feed.HealthCache
import app.remote.feed.FeedApi
import app.resource.AndroidResources
import app.priterix.DigitalFeedRepository
import au.com.valdevan.domain.model.feed.FeedType
import feed.content.FeedRepository

/**
 * `feedType` and `tabId` are captured at construction and passed into every view model this
 * factory creates, with `tabId` becoming `feedKey`.
 */
class FeedViewModelFactory(
    val appComponent: FactoryHolderB,
    val feedType: FeedType,
    val tabId: String?,
) : ViewModelProvider.Factory {
    /**
     * `modelClass` is never read: the result is always a FeedViewModel, cast unchecked to T.
     * Requesting another ViewModel type fails only where the caller uses the result. Each call
     * builds new DigitalFeedRepository and FeedRepository instances. The feature-flag and
     * capability providers are each queried three times, once per consumer.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedViewModel(
        feedRepo = DigitalFeedRepository(
            claimsApi = appComponent.factory.appComponent.claimsApiProvider.get() as ClaimsApi,
            feedRepository = FeedRepository(
                appComponent.factory.appComponent.studentExtensionServiceProvider.get() as FeedApi,
                appComponent.factory.appComponent.featureFlagStoreProvider.get() as FeatureFlagStore,
                appComponent.factory.appComponent.capabilityProviderProvider.get() as CapabilityProvider,
            ),
            healthCache = appComponent.factory.appComponent.homeCacheProvider.get() as HealthCache,
            featureFlagStore = appComponent.factory.appComponent.featureFlagStoreProvider.get() as FeatureFlagStore,
            feedCache = appComponent.factory.appComponent.healthCacheProvider.get() as HealthCache,
            capabilityProvider = appComponent.factory.appComponent.capabilityProviderProvider.get() as CapabilityProvider,
        ),
        benefitRepo = appComponent.factory.appComponent.remainingBenefitsRepositoryProvider.get() as RemainingBenefitsRepository,
        featureToggles = appComponent.factory.appComponent.featureFlagStoreProvider.get() as FeatureFlagStore,
        feedType = feedType,
        feedKey = tabId,
        androidResource = appComponent.factory.appComponent.androidResourcesProvider.get() as AndroidResources,
        capabilityProvider = appComponent.factory.appComponent.capabilityProviderProvider.get() as CapabilityProvider,
        analytics = appComponent.factory.appComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
        retryConfigProvider = appComponent.factory.appComponent.retryConfigReaderProvider.get() as RetryConfigReader,
    ) as T
}
