/*
 * Function reference to the screen's onBackPress. It captures the same seven values as
 * ProductInfoBackAction and runs the same invoke logic. The superclass constructor receives arity
 * 0, an owner class, the name onBackPress and a method signature string. invoke does not use any
 * of those.
 */
package app.productinfo;

import app.benefits.header.AnalyticsTracker;

import app.navigation2.BaseInsetsActivity;


import au.com.valdevan.common.AnalyticsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductInfoBackPressReference extends ld.o_2 implements Function0 {
    /**
     * Its value is cast to ProductInfoState in invoke, so any other value type throws
     * ClassCastException.
     */
    public final androidx.compose.runtime.MutableState state;
    public final androidx.compose.ui.focus.FocusRequester scrollState;
    public final ProductInfoViewModel viewModel;
    public final AnalyticsTracker focusRequester;
    public final BaseInsetsActivity analytics;
    public final androidx.navigation.NavController navController;
    public final AnalyticsScreen screen;

    public ProductInfoBackPressReference(androidx.navigation.NavController navController, androidx.compose.runtime.MutableState mutableState, androidx.compose.ui.focus.FocusRequester actionCallback, ProductInfoViewModel productInfoViewModel, AnalyticsTracker analyticsTracker, BaseInsetsActivity baseInsetsActivity, AnalyticsScreen analyticsScreen) {
        // The signature string lists seven parameter types in the same order as this constructor's
        // parameters, with a void return.
        super(0, ld.q_2.class, "onBackPress", "ProductInfoScreen$onBackPress(Landroidx/navigation/NavController;Landroidx/compose/runtime/State;Landroidx/compose/ui/focus/FocusRequester;Lau/com/valdevan/features/mycover/productinfo/ProductInfoViewModel;Lau/com/valdevan/common/Analytics;Lau/com/valdevan/features/common/BaseActivity;Lau/com/valdevan/common/AnalyticsScreen;)V", 0);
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
        BaseInsetsActivity baseInsetsActivity = this.analytics;
        androidx.compose.runtime.State mutableState = this.state;
        AnalyticsTracker analyticsTracker = this.focusRequester;
        // State is read on each call. Searching routes to requestInitialFocus; otherwise
        // navController.navigateUp() runs.
        if (((ProductInfoState) mutableState.getValue()).isSearching) {
            // scrollState goes first, then the view model, tracker, activity and screen.
            // navController is not touched on this path.
            ProductInfoScreenKt.requestInitialFocus(this.scrollState, this.viewModel, analyticsTracker, baseInsetsActivity, this.screen);
        } else {
            this.navController.navigateUp();
        }
        return Unit.INSTANCE;
    }

}
