package app.feed.ui

import au.com.valdevan.domain.model.DynamicSectionType
import au.com.valdevan.features.main.MainActivity
import app.image.getScreenWidth

/**
 * factoryId picks what this factory builds. Ids 5 and 6 return the result of selectSection, which
 * the list adapter uses as dialog click callbacks.
 */
class FeedLazyFactory(
    val fragment: BaseFeedFragment,
    val factoryId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        with(fragment) {
            return when (factoryId) {
                // The view model factory is keyed by feedType and feedId, so each feed gets its
                // own view model.
                0 -> FeedViewModelFactory(factory, feedType, toolbarTitle)
                // Throws if the fragment is hosted outside MainActivity.
                1 -> requireActivity() as MainActivity
                2 -> ActionItemHandler(fragment)
                3 -> ActionMenuBinder(fragment)
                4 -> {
                    // Reuses the fragment's own handler and binder instances. showLimitResetDate
                    // defaults to false when capabilities or any nested value is missing.
                    FeedListAdapter(
                        actionItemDecorator = isTabletLayout(),
                        reverseRecentClaims = getScreenWidth(requireActivity()),
                        recentClaimsAdapter = viewModel.capabilities.value?.benefits?.remaining?.showLimitResetDate ?: false,
                        recentClaimsDateFactory = viewModel.recentClaimsDates,
                        reportWindowsInfoBtnVisibility = viewModel.reportWindowsInfoVisibility,
                        onActionItemClickListener = fragment.actionHandlerLazy.value as ActionItemHandler,
                        onNavigateToRequiredInfoClickListener = FeedClickHandler(this, 0),
                        onFeedCardClickListener = FeedClickHandler(this, 1),
                        onCardImageClickCallback = FeedClickHandler(this, 2),
                        onRequiredInfoDialogClickListener = FeedLazyFactory(this, 5),
                        onCategoryDialogClickListener = FeedLazyFactory(this, 6),
                        onSectionCardClickListener = FeedClickHandler(this, 3),
                        viewTreeDisplayListener = Fe.l(3, this),
                        carouselScrollListener = FeedEventHandler(this, 6),
                        searchClaimsAdapter = fragment.menuBinderLazy.value as ActionMenuBinder,
                        sections = viewModel.sections,
                    )
                }

                // Id 5 selects ExtraUsage. Every other id, including 6 passed for the category
                // dialog, selects RecentClaims.
                5 -> viewModel.selectSection(newSection = DynamicSectionType.ExtraUsage)
                else -> viewModel.selectSection(newSection = DynamicSectionType.RecentClaims)
            }
        }
    }
}
