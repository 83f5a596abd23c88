package app.adapter.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.benefits.header.AnalyticsTracker
import app.container.ContainerHost
import app.auth.AuthStateEffect
import app.auth.RefreshEffect
import app.products.sync.ProductsViewModel
import app.editmember.ActionCallback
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
    // Passed on as a State so the callbacks and effects read the current value when they run.
    val uiState = productsViewModel.state.collectAsState()
    // Throws ClassCastException if the host is not a FragmentActivity.
    val context = LocalContext.current as FragmentActivity
    // Null when the activity does not implement ContainerHost; the effect receives it as nullable.
    val containerHost = context as? ContainerHost
    AgrUpdateButtonBar(
        onClick = remember(uiState, navController) {
            { ActionCallback(navController, uiState).onClose() }
        },
    )
    AccountScreen(
        state = uiState.value,
        onConfirmAction = remember(productsViewModel) { productsViewModel::onProductSelectionConfirmed },
        onLogoutClick = remember(authFlowScreenNavigator) { authFlowScreenNavigator::launchLogoutScreen },
        onBackClicked = remember(navController) { BackNavigationHandler(navController) },
        onCloseClick = null,
    )

    // Restarts on every change of event, cancelling the coroutine for the previous one.
    LaunchedEffect(
        uiState.value.event,
        block = remember(
            uiState, dialogManager, context, productsViewModel,
            authFlowScreenNavigator, navController, analytics, containerHost,
        ) {
            AuthStateEffect(
                productsViewModel, dialogManager, uiState, context,
                authFlowScreenNavigator, navController, containerHost, analytics,
            )
        },
    )

    // Keyed only on the view model, so recomposition never relaunches it.
    LaunchedEffect(
        productsViewModel,
        block = remember(productsViewModel) { RefreshEffect(productsViewModel) },
    )
}

/**
 * Sends identity and token version counts, using the event name as the label as well.
 */
fun trackMultiIdentity(
    analytics: AnalyticsTracker,
    context: FragmentActivity,
    eventName: String,
    profileCount: Int,
    tokenVersion: Int
) {
    analytics.trackEvent(
        eventName = eventName,
        attributes = mapOf(
            "identity_count" to profileCount,
            "identity_token_version" to tokenVersion,
        ),
        eventLabel = eventName,
        context = context,
        screen = AnalyticsScreen.MULTI_IDENTITY,
    )
}
