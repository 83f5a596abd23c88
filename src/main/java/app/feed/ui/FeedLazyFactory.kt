/*
 * Builds the fragment's lazily created objects when they are first requested. factoryId 0 to 4
 * return a view-model factory, the host MainActivity, the action and menu handlers, and the feed
 * list adapter. Any other id reloads a dynamic section. The adapter branch reads the handlers from
 * the fragment's lazies, so building the adapter builds them too, and it wires FeedClickHandler,
 * FeedEventHandler and further FeedLazyFactory instances as its callbacks.
 */
package app.feed.ui

import au.com.valdevan.domain.model.DynamicSectionType
import au.com.valdevan.features.main.MainActivity
import app.image.getScreenWidth

/**
 * factoryId picks what this factory builds. Ids 5 and 6 reload a dynamic section, which the list
 * adapter uses as its error retry callbacks.
 */
class FeedLazyFactory(
    val fragment: BaseFeedFragment,
    val factoryId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        with(fragment) {
            return when (factoryId) {
                // factoryHolder must be non-null by now, or the !! throws.
                0 -> FeedViewModelFactory(factoryHolder!!, feedType, toolbarTitle)
                1 -> requireActivity() as MainActivity
                2 -> ActionItemHandler(fragment)
                3 -> ActionMenuBinder(fragment)
                4 -> {
                    // isHighlighted falls back to false when the capabilities or any field on the
                    // chain down to showLimitResetDate is null.
                    FeedListAdapter(
                        isCompactLayout = isTablet(),
                        cardPosition = requireActivity().getScreenWidth(),
                        isHighlighted = viewModel.capabilityProvider.getCapabilities()?.benefits?.remaining?.showLimitResetDate ?: false,
                        carouselItemBinding = viewModel.cardBinders,
                        tileItemBinding = viewModel.promoBinders,
                        actionClickedListener = fragment.actionHandlerLazy.value as ActionItemHandler,
                        onCardClickListener = FeedClickHandler(this, 0),
                        onBenefitClick = FeedClickHandler(this, 1),
                        onClaimClick = FeedClickHandler(this, 2),
                        onBenefitsErrorRetryClick = FeedLazyFactory(this, 5),
                        onClaimsErrorRetryClick = FeedLazyFactory(this, 6),
                        onViewAllAlertsClick = FeedClickHandler(this, 3),
                        onCarouselCompletelyVisibleItemFound = FeedEventHandler(this, 3),
                        vibrateWithPrimitive = FeedEventHandler(this, 6),
                        onContextMenuClickedListener = fragment.menuBinderLazy.value as ActionMenuBinder,
                        scrollStates = viewModel.sections,
                    )
                }

                // Id 5 reloads ExtraUsage, and every other id, 6 included, reloads RecentClaims.
                // The result is whatever reloadDynamicSection returns.
                5 -> viewModel.reloadDynamicSection(DynamicSectionType.ExtraUsage)
                else -> viewModel.reloadDynamicSection(DynamicSectionType.RecentClaims)
            }
        }
    }
}
