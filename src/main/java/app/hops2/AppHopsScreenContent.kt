/*
 * Entry point of the app hops screen, drawn under AppTheme(false). It takes the file chooser from
 * the activity and passes WebPageScreen a pinned top bar scroll behaviour and a view model. It
 * also gives WebPageScreen a back lambda that calls the activity's onBackPressed and the
 * activity's finish; the remaining callbacks are empty.
 */
package app.hops2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.adapter.text.WebPageScreen
import app.theme.AppTheme
import au.com.valdevan.features.apphops.ui.AppHopsActivity

@Composable
fun AppHopsScreen(activity: AppHopsActivity) {
    AppTheme(false) {
        AppHopsScreenContent(activity)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppHopsScreenContent(activity: AppHopsActivity) {
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val fileChooser = activity.fileChooser
    // The initializer runs only when the owner has no AppHopsViewModel yet, so recompositions
    // reuse the same instance.
    val viewModel = viewModel<AppHopsViewModel> { AppHopsViewModelFactory.create(activity = activity) }
    val onFinish = activity::finish
    WebPageScreen(
        fileChooser,
        viewModel,
        scrollBehavior,
        {},
        {},
        { _, _ -> },
        null,
        { activity.onBackPressed() },
        onFinish,
        Modifier,
        {}
    )
}
