package app.productinfo

import androidx.compose.ui.focus.FocusRequester
import app.benefits.header.AnalyticsTracker
import app.navigation2.BaseInsetsActivity
import au.com.valdevan.common.AnalyticsScreen

/**
 * The product info screen's close of the search, which its back handlers (ProductInfoBackAction,
 * ProductInfoBackPressReference) run while searching; the steps of the older screen's own
 * (app/support/ProductInfoScreenKt, out): focus moves to the requester's first focusable node, the search field is
 * no longer loaded (its event 14), the screen is reported, the search text empties and the search ends (its event 13).
 * The events are StateMapper's kinds of the same numbers, as ProductInfoViewModel has no onEvent.
 */
internal fun requestInitialFocus(
    focusRequester: FocusRequester,
    viewModel: ProductInfoViewModel,
    analytics: AnalyticsTracker,
    activity: BaseInsetsActivity,
    analyticsScreen: AnalyticsScreen,
) {
    focusRequester.requestFocus()
    viewModel.setState { copy(searchFieldLoaded = false) }
    analytics.trackScreen(activity, analyticsScreen)
    viewModel.search("")
    viewModel.setState { copy(isSearching = false) }
}
