/*
 * Hosts a rewards-tracked web page and supplies index-checking helpers. AppHopsScreen reads the
 * rewards analytics state and passes it to PageHost, splitting the navigation and page-event
 * callbacks between the two view models. It then runs one coroutine per screen event and one for
 * the screen's lifetime. checkIndex and checkIndexRange return silently for valid input and
 * otherwise throw IndexOutOfBoundsException, using indexBoundMessage to say which bound was
 * broken.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.feed.ui.MainScreenNavigationHandler
import app.hops2.AppHopsViewModel
import app.webview.filechooser.FileChooser
import rewards.RewardsAnalyticsViewModel
import rewards.RewardsScreenViewCoroutine
import rewards.ScreenStateCoroutine

@Composable
fun AppHopsScreen(
    appHopsViewModel: AppHopsViewModel,
    appHopsFilePickerHelper: FileChooser,
    mainScreenNavigationHandler: MainScreenNavigationHandler,
    onBackPress: () -> Unit,
    rewardsAnalyticsViewModel: RewardsAnalyticsViewModel = hiltViewModel(),
) {
    // Delegated read, so every new state from the view model recomposes the page host and re-keys
    // the event effect below.
    val rewardsScreenState by rewardsAnalyticsViewModel.state.collectAsState()

    PageHost(
        state = rewardsScreenState,
        appHopsViewModel = appHopsViewModel,
        appHopsFilePickerHelper = appHopsFilePickerHelper,
        onBackPress = appHopsViewModel::goBackToPreviousPage,
        onForwardPress = appHopsViewModel::goForwardToNextPage,
        onClickRefreshOrStopRefreshButton = rewardsAnalyticsViewModel::onClickRefreshOrStopRefreshButton,
        onClickReadyState = rewardsAnalyticsViewModel::onClickProfile,
        onPageFinished = rewardsAnalyticsViewModel::onPageFinished,
        onStartPageLoading = rewardsAnalyticsViewModel::onStartPageLoading,
        onUpdateHistory = rewardsAnalyticsViewModel::onUpdateHistory,
        showErrorStateForTopAppBar = rewardsAnalyticsViewModel::showErrorStateForTopAppBar,
        onBackPress,
    )

    val event = rewardsScreenState.event

    // Keyed on the event, so each new event cancels the previous coroutine and starts one with the
    // state from this composition.
    LaunchedEffect(event) {
        ScreenStateCoroutine(
            rewardsAnalyticsViewModel,
            rewardsScreenState,
            mainScreenNavigationHandler,
            appHopsViewModel,
        )
    }
    // The Unit key starts this once when the screen enters composition, and it is cancelled only
    // when the screen leaves.
    LaunchedEffect(Unit) {
        RewardsScreenViewCoroutine(rewardsAnalyticsViewModel)
    }
}

/**
 * Accepts 0 <= index < size. A negative index is reported first even when size is also negative,
 * while a non-negative index with a negative size throws IllegalArgumentException.
 */
fun checkIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = formatMessage("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkIndexRange(start: Int, end: Int, size: Int) {
    // Valid only when 0 <= start <= end <= size. Otherwise the fault goes to start if it lies
    // outside 0..size, then to end, then to their order: for size 10, start 4 and end 2 report the
    // order, and start 2 and end 12 report the end index.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    formatMessage("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    indexBoundMessage("end index", end, size)
                }
            } else {
                indexBoundMessage("start index", start, size)
            }
        )
    }
}

// Describes why index lies outside 0..size
fun indexBoundMessage(description: String, index: Int, size: Int): String {
    if (index < 0) {
        return formatMessage("%s (%s) must not be negative", description, index)
    }
    // Size is checked only after a negative index has been ruled out, so a negative index always
    // gets its own message.
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return formatMessage("%s (%s) must not be greater than size (%s)", description, index, size)
}
