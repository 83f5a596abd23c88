/*
 * Builds the product-selection step of an authentication flow from ProductsViewModel state. It
 * shows a button bar that navigates up unless capabilities are loading, and an account screen
 * wired to confirm, logout and back actions. One effect is re-keyed on each state event and
 * receives the state, dialog manager, activity, navigators, optional AuthNavigation host and
 * tracker. A second effect runs once per view model. trackMultiIdentity sends one analytics event
 * on the multi-identity screen, with the profile count and token version as parameters.
 */
@file:JvmName("AuthFlowKt")
package app.adapter.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.benefits.header.AnalyticsTracker
import au.com.valdevan.features.authentication.ui.AuthNavigation
import app.navigation5.Navigator
import routing.AuthRouter
import app.auth.AuthStateEffect
import app.auth.RefreshEffect
import app.products.sync.ProductsViewModel
import au.com.valdevan.common.AnalyticsScreen
import app.dialog.DialogManager

@Composable
fun AuthFlowContent(
    navController: NavController,
    authFlowScreenNavigator: Navigator,
    dialogManager: DialogManager,
    analytics: AnalyticsTracker,
    productsViewModel: ProductsViewModel,
) {
    val uiState = productsViewModel.state.collectAsState()
    // Requires a FragmentActivity host; any other context throws ClassCastException.
    val context = LocalContext.current as FragmentActivity
    // Null when the activity does not implement AuthNavigation; the effect receives it as nullable.
    val containerHost = context as? AuthNavigation
    // The back press as ActionCallback kind 27 runs it: up, unless capabilities are loading.
    ButtonBar.Content(
        onClick = remember(uiState, navController) {
            { if (!uiState.value.loadingCapabilities) navController.navigateUp() }
        },
    )
    // No close action is passed, so the screen receives null for it.
    AccountScreen(
        state = uiState.value,
        onConfirmAction = remember(productsViewModel) { productsViewModel::onProductSelectionConfirmed },
        onLogoutClick = remember(authFlowScreenNavigator) { authFlowScreenNavigator::launchLogoutScreen },
        onBackClicked = remember(navController) { BackNavigationHandler(navController) },
        onCloseClick = null,
    )

    // Keyed on the current event, so an equal event emitted again does not restart the block.
    LaunchedEffect(
        uiState.value.event,
        block = remember(
            uiState, dialogManager, context, productsViewModel,
            authFlowScreenNavigator, navController, analytics, containerHost,
        ) {
            AuthStateEffect(
                productsViewModel, uiState as MutableState<*>, dialogManager, context,
                authFlowScreenNavigator, AuthRouter(navController), containerHost, analytics, null,
            )
        } as suspend CoroutineScope.() -> Unit,
    )

    // Keyed on the view model, so this runs once for as long as the same instance is kept.
    LaunchedEffect(
        productsViewModel,
        block = remember(productsViewModel) { RefreshEffect(productsViewModel, null) } as suspend CoroutineScope.() -> Unit,
    )
}

fun trackMultiIdentity(
    analytics: AnalyticsTracker,
    context: FragmentActivity,
    eventName: String,
    profileCount: Int,
    tokenVersion: Int
) {
    // The event name doubles as the label; with profileCount 3 and tokenVersion 2 the params are
    // identity_count=3 and identity_token_version=2.
    analytics.trackEvent(
        eventName = eventName,
        params = mapOf(
            "identity_count" to profileCount,
            "identity_token_version" to tokenVersion,
        ),
        eventLabel = eventName,
        context = context,
        screen = AnalyticsScreen.MULTI_IDENTITY,
    )
}
