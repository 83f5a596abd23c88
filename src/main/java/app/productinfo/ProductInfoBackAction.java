/*
 * Back handler for the product-info screen, built from the navigation controller, the state
 * holder, a focus requester, the view model, a tracker, the activity and the screen. Each invoke
 * reads the current ProductInfoState. While searching, it hands the other captured values to
 * ProductInfoScreenKt.requestInitialFocus; otherwise it pops the back stack. It returns Unit
 * either way.
 */
package app.productinfo;

import app.benefits.header.AnalyticsTracker;

import app.navigation2.BaseInsetsActivity;


import au.com.valdevan.common.AnalyticsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductInfoBackAction implements Function0 {
    /**
     * Read here, never written. Its value must be a ProductInfoState or the cast in invoke fails.
     */
    public final androidx.compose.runtime.MutableState state;
    /**
     * Holds the FocusRequester passed in as actionCallback, and is given to requestInitialFocus as
     * its first argument.
     */
    public final androidx.compose.ui.focus.FocusRequester scrollState;
    public final ProductInfoViewModel viewModel;
    /**
     * Holds the AnalyticsTracker. invoke passes it, then the activity stored in analytics, after
     * the view model.
     */
    public final AnalyticsTracker focusRequester;
    public final BaseInsetsActivity analytics;
    public final androidx.navigation.NavController navController;
    public final AnalyticsScreen screen;

    public ProductInfoBackAction(androidx.navigation.NavController navController, androidx.compose.runtime.MutableState mutableState, androidx.compose.ui.focus.FocusRequester actionCallback, ProductInfoViewModel productInfoViewModel, AnalyticsTracker analyticsTracker, BaseInsetsActivity baseInsetsActivity, AnalyticsScreen analyticsScreen) {
        this.navController = navController;
        this.state = mutableState;
        this.scrollState = actionCallback;
        this.viewModel = productInfoViewModel;
        this.focusRequester = analyticsTracker;
        this.analytics = baseInsetsActivity;
        this.screen = analyticsScreen;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.State mutableState = this.state;
        AnalyticsTracker analyticsTracker = this.focusRequester;
        BaseInsetsActivity baseInsetsActivity = this.analytics;
        // While searching, back calls requestInitialFocus instead of navigating. Only a
        // non-searching state reaches navController.navigateUp().
        if (((ProductInfoState) mutableState.getValue()).isSearching) {
            ProductInfoScreenKt.requestInitialFocus(this.scrollState, this.viewModel, analyticsTracker, baseInsetsActivity, this.screen);
        } else {
            this.navController.navigateUp();
        }
        return Unit.INSTANCE;
    }
}
