/*
 * Hosts the screen driven by MarketingPromptViewModel. ContentWithNavigation collects the view
 * model's state and builds remembered callbacks that route user actions, back presses and the
 * notification permission result to view model extension functions. It then renders
 * PreferencesScreen and runs two effects that collect and handle events.
 * requestNotificationPermission chooses between asking the system for POST_NOTIFICATIONS and
 * loading the next state, and trackLinkClick sends a link-click analytics event.
 * AnchoredScrollContainer is a scrollable Column that appends a footer after its content.
 */
package app.ui2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import au.com.valdevan.common.AnalyticsScreen
import app.navigation2.BaseInsetsActivity as BaseActivity
import app.benefits.header.AnalyticsTracker
import app.benefits.header.NavigationHandler
import app.navigation4.GlobalNavigationHandler
import app.sydalor.MarketingPromptViewModel
import app.sydalor.collectEvents
import app.sydalor.handleBackPress
import app.sydalor.handleEvent
import app.sydalor.loadNotificationsState
import app.sydalor.loadSuccessState
import app.sydalor.onClose
import app.sydalor.onOpenSettings
import app.sydalor.onPermissionResult
import app.sydalor.onPrefChanged
import app.sydalor.onSecondary
import app.sydalor.onTertiary
import app.sydalor.requestNotifications
import app.ui.cards2.ScrollStateBinder
import kotlinx.coroutines.launch

/**
 * Scroll state and nested-scroll connection both come from the same ScrollStateBinder, so the
 * default AnchoredButtonFooter works from the same scrolling as the column. Passing null for
 * footer renders the content only.
 */
@Composable
fun AnchoredScrollContainer(
    modifier: Modifier,
    anchoredButtonScrollingBehavior: ScrollStateBinder,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    footer: (@Composable ColumnScope.() -> Unit)? = { AnchoredButtonFooter(anchoredButtonScrollingBehavior) },
    content: @Composable ColumnScope.() -> Unit,
) {
    // Placing nestedScroll outside verticalScroll makes scrollGuard a nested-scroll parent of this
    // column, so it is offered the column's scroll deltas.
    Column(
        modifier = modifier
            .nestedScroll(anchoredButtonScrollingBehavior.scrollGuard)
            .verticalScroll(anchoredButtonScrollingBehavior.scrollState.scrollState),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        content()
        // The footer is emitted after the content, inside the same scrolling Column.
        footer?.invoke(this)
    }
}

@Composable
internal fun ContentWithNavigation(
    viewModel: MarketingPromptViewModel,
    globalNavigationHandler: GlobalNavigationHandler,
    webLinkNavigationHandler: NavigationHandler,
    analytics: AnalyticsTracker,
) {

    val lifecycleOwner = LocalLifecycleOwner.current
    val successState = viewModel.state.collectAsState()
    // The cast throws ClassCastException unless the composition's context is a BaseInsetsActivity,
    // imported here as BaseActivity, which several view model calls take.
    val context = LocalContext.current as BaseActivity

    // Each callback is remembered with the values it captures as keys, so a new lambda is built
    // only when one of them changes. This one receives the system dialog's grant result through
    // permissionLauncher.
    val onPermissionResult = remember(analytics, context, viewModel) {
        { isGranted: Boolean ->
            viewModel.onPermissionResult(isGranted, analytics, context)
        }
    }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onPermissionResult,
    )

    val permissionRequestNew = remember(viewModel) {
        {
            viewModel.requestNotifications()
        }
    }

    // Keyed on the State holder rather than its value, so the lambda stays the same while reading
    // successState.value at press time, seeing the latest state.
    val onSuccess = remember(successState, permissionRequestNew) {
        {
            handleBackPress(successState.value, permissionRequestNew)
        }
    }

    // While this composable is in composition, system back is intercepted and sent to
    // handleBackPress.
    BackHandler(onBack = onSuccess)

    val onPrefChanged = remember(analytics, context, viewModel) {
        { isChecked: Boolean ->
            viewModel.onPrefChanged(isChecked, analytics, context)
        }
    }

    val onChangeAccountClick = remember(analytics, context, globalNavigationHandler) {
        { enrolled: Boolean ->
            onOpenSettings(enrolled, analytics, context, globalNavigationHandler)
        }
    }

    val onBackPress = remember(analytics, context, permissionRequestNew) {
        { optInScreen: Boolean ->
            viewModel.onSecondary(optInScreen, analytics, context, permissionRequestNew)
        }
    }

    val onCloseClick = remember(analytics, context, viewModel) {
        {
            viewModel.onTertiary(analytics, context)
        }
    }

    val onNextClick = remember(analytics, context) {
        {
            viewModel.onClose(analytics, context)
        }
    }

    // Arguments are positional, so their order must follow PreferencesScreen's parameters;
    // Modifier here is the empty modifier.
    PreferencesScreen(
        successState.value,
        onPrefChanged,
        onChangeAccountClick,
        onBackPress,
        onCloseClick,
        Modifier,
        onNextClick,
    )

    // Keyed on lifecycleOwner, so event collection starts once and restarts only if the owner
    // changes.
    LaunchedEffect(lifecycleOwner) {
        viewModel.collectEvents(lifecycleOwner, successState, context, permissionLauncher)
    }

    // Reruns whenever successState.value.event changes by equality; a new event equal to the
    // previous one does not relaunch the effect.
    LaunchedEffect(successState.value.event) {
        viewModel.handleEvent(successState, context, webLinkNavigationHandler, analytics, permissionLauncher)
    }
}

/**
 * Always sends a single tealium_event_type parameter set to event with the fixed link_click
 * argument; only the label and screen vary.
 */
fun trackLinkClick(
    analytics: AnalyticsTracker,
    context: BaseActivity,
    screen: AnalyticsScreen,
    clickLabel: String,
) {
    val params = mapOf("tealium_event_type" to "event")
    analytics.trackEvent(clickLabel, params, "link_click", context, screen)
}

/**
 * hasContentBegun decides what happens when permission is missing: true loads the notifications
 * state instead of prompting, and false shows the system request.
 */
internal fun requestNotificationPermission(
    context: BaseActivity,
    viewModel: MarketingPromptViewModel,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    hasContentBegun: Boolean,
) {
    // Below API 33 (Tiramisu) notifications need no runtime permission, so the check
    // short-circuits to false there.
    val isPermissionMissing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED

    if (isPermissionMissing) {
        if (hasContentBegun) {
            viewModel.viewModelScope.launch { viewModel.loadNotificationsState() }
        } else {
            // The grant result arrives later through the launcher's callback, not here.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    } else {
        val marketingPromptData = viewModel.marketingPromptData
        // remoteMarketingPref != true treats null like false. Example: not yet set up with remote
        // pref null calls updatePromptState. If setup is done or the pref is true,
        // loadSuccessState runs in viewModelScope.
        if (!marketingPromptData.isSetupNotificationPermission && marketingPromptData.remoteMarketingPref != true) {
            viewModel.updatePromptState()
        } else {
            viewModel.viewModelScope.launch {
                viewModel.loadSuccessState()
            }
        }
    }
}
