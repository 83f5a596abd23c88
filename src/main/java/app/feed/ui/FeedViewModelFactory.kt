package app.feed.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.FactoryHolderB
import app.priterix.DigitalFeedRepository
import au.com.valdevan.domain.model.feed.FeedType
import feed.content.FeedRepository

/**
 * Builds a FeedViewModel for one feed type and tab. Every dependency is fetched from the provider
 * graph again on each create call, so nothing is held between calls.
 */
class FeedViewModelFactory(
    val appComponent: FactoryHolderB,
    val feedType: FeedType,
    val tabId: String?,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so asking this factory for any class other than FeedViewModel fails
     * later, where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedViewModel(
        feedRepo = DigitalFeedRepository(
            claimsApi = appComponent.component.activityRetainedComponent.singletonComponent.claimsApiProvider.get(),
            feedRepository = FeedRepository(
                appComponent.component.activityRetainedComponent.singletonComponent.feedApiProvider.get(),
                appComponent.component.activityRetainedComponent.singletonComponent.featureFlagStoreProvider.get(),
                appComponent.component.activityRetainedComponent.singletonComponent.capabilityProviderProvider.get(),
            ),
            healthCache = appComponent.component.activityRetainedComponent.singletonComponent.healthCacheProvider.get(),
            featureFlagStore = appComponent.component.activityRetainedComponent.singletonComponent.featureFlagStoreProvider.get(),
            feedCache = appComponent.component.activityRetainedComponent.singletonComponent.secondHealthCacheProvider.get(),
            capabilityProvider = appComponent.component.activityRetainedComponent.singletonComponent.capabilityProviderProvider.get(),
        ),
        benefitRepo = appComponent.component.singletonComponent.remainingBenefitsRepositoryProvider.get(),
        featureToggles = appComponent.component.singletonComponent.featureFlagStoreProvider.get(),
        feedType = feedType,
        feedKey = tabId,
        androidResource = appComponent.component.singletonComponent.androidResourcesProvider.get(),
        capabilityProvider = appComponent.component.singletonComponent.capabilityProviderProvider.get(),
        analytics = appComponent.component.singletonComponent.analyticsTrackerProvider.get(),
        retryConfigProvider = appComponent.component.singletonComponent.retryConfigReaderProvider.get(),
    ) as T
}
