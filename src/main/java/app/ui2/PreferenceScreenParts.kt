/*
 * Builds the marketing prompt's body and its anchored buttons. ScreenComposeLambda picks a button
 * set from the prompt's screen type, fills AnchoredScrollContainer with the text and hands the
 * buttons to DataContent at the bottom, giving both the same ScrollStateBinder.
 * SpacingContentState writes the buttons' measured height onto that binder's state, so the height
 * is known only after the buttons have been laid out. ButtonRow stacks up to three
 * ResultScreenButton values, and the SectionButton functions draw one as a filled, tonal or text
 * button with a shared label.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.sydalor.MarketingPromptState
import app.sydalor.SydaLorOption
import app.ui.cards2.ScrollStateBinder
import app.ui.cards2.SizeState
import au.com.valdevan.R

/** Records the anchored buttons' laid-out height on the binder, for the scroll column's footer. */
object SpacingContentState {
    /**
     * Layout reports the height in pixels; it is converted to dp and stored as a plain float.
     */
    fun setAnchoredState(coordinates: LayoutCoordinates, scrollState: ScrollStateBinder?, density: Density) {
        // With no binder, or no state on it, nothing is written and any earlier size stays.
        val state = scrollState?.state ?: return
        // For example, a height of 168 px at density 2.0 is stored as 84f.
        state.size = with(density) { coordinates.size.height.toDp().value }
    }
}

/**
 * Carries the experimental opt-in, so callers do not need one of their own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberTopBarState(): TopAppBarState = rememberTopAppBarState()

/** The anchored area's state; its size stays unknown until the buttons are laid out. */
@Composable
fun rememberAnchorScrollState(): SizeState = remember { SizeState() }

/** The anchored buttons, primary over secondary over text; [minSize] is space kept below them. */
@Composable
fun ButtonRow(data: AnchoredButtonData, modifier: Modifier = Modifier, minSize: Dp? = null) {
    // The bottom padding adds to the vertical 8 dp: a minSize of 24 dp leaves 32 dp under the last
    // button, and null adds nothing.
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).padding(bottom = minSize ?: 0.dp)) {
        // Each absent button is skipped, so the column holds zero to three buttons in this fixed
        // order.
        data.primaryButton?.let { SectionContent(it, Modifier.fillMaxWidth()) }
        data.secondaryButton?.let { SectionContentWithDefault(it, Modifier.fillMaxWidth()) }
        data.textButton?.let { SectionHeaderContent(it, Modifier.fillMaxWidth()) }
    }
}

/**
 * This and the next two share the enabled flag and ButtonLabel, and differ only in the Material 3
 * button used.
 */
@Composable
fun SectionButton(data: ResultScreenButton, modifier: Modifier, onClick: () -> Unit) {
    Button(onClick, modifier, enabled = data.isEnabled) { ButtonLabel(data) }
}

@Composable
fun SectionDefaultButton(data: ResultScreenButton, modifier: Modifier, onClick: () -> Unit) {
    FilledTonalButton(onClick, modifier, enabled = data.isEnabled) { ButtonLabel(data) }
}

@Composable
fun SectionHeaderButton(data: ResultScreenButton, modifier: Modifier, onClick: () -> Unit) {
    TextButton(onClick, modifier, enabled = data.isEnabled) { ButtonLabel(data) }
}

/**
 * Written on RowScope so it can be a button's content row.
 */
@Composable
private fun RowScope.ButtonLabel(data: ResultScreenButton) {
    // When both an icon resource and an icon vector are set, both show, the resource first.
    data.icon?.let { Icon(painterResource(it), contentDescription = null) }
    data.iconVector?.let { Icon(it, contentDescription = null) }
    // A null title shows as empty text.
    Text(data.title.orEmpty(), Modifier.padding(horizontal = 8.dp))
}

/**
 * The marketing prompt's body: the screen's title, body and footnote over the anchored buttons of its screen type.
 * Every button is disabled while a request runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenComposeLambda(
    modifier: Modifier,
    state: MarketingPromptState,
    scrollState: ScrollStateBinder,
    onSubmitPreference: (Boolean) -> Unit,
    onFinish: () -> Unit,
    onOpenNotificationSettings: (Boolean) -> Unit,
    onEditPreferences: () -> Unit,
    onMaybeLaterClick: (Boolean) -> Unit,
    topBarState: TopAppBarState,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    // Every button goes through this factory, so each one reads its string resource and is built
    // disabled while state.isLoading holds.
    val button = @Composable { title: Int, onClick: () -> Unit ->
        ResultScreenButton(stringResource(title), !state.isLoading, onClick = onClick)
    }
    // The when has no else branch, so each new SydaLorOption value needs a branch of its own here.
    val buttons = when (state.screenType) {
        SydaLorOption.OptInAllPref, SydaLorOption.OptInAllAndAccountPref -> AnchoredButtonData(
            primaryButton = button(R.string.push_prompt_allow_all) { onSubmitPreference(true) },
            secondaryButton = if (state.screenType == SydaLorOption.OptInAllAndAccountPref) {
                // Only OptInAllAndAccountPref gets this account-only choice, which submits false
                // against allow-all's true; OptInAllPref has no secondary button.
                button(R.string.push_prompt_account_only) { onSubmitPreference(false) }
            } else null,
            textButton = button(R.string.dradaria_start_maybe_later) { onMaybeLaterClick(true) },
        )
        // Settings open with false on these notification screens, while the success screens'
        // not-receiving button passes true; maybe-later passes true from the opt-in screens and
        // false here.
        SydaLorOption.NotificationsAccountPref, SydaLorOption.NotificationsAllAndAccountPref -> AnchoredButtonData(
            primaryButton = button(R.string.open_settings) { onOpenNotificationSettings(false) },
            textButton = button(R.string.dradaria_start_maybe_later) { onMaybeLaterClick(false) },
        )
        SydaLorOption.SuccessAccountPref, SydaLorOption.SuccessAllAndAccountPref -> AnchoredButtonData(
            primaryButton = button(R.string.push_prompt_done, onFinish),
            secondaryButton = button(R.string.push_prompt_communication_preferences, onEditPreferences),
            textButton = button(R.string.push_prompt_not_receiving) { onOpenNotificationSettings(true) },
        )
        // With no screen type yet, the button data is built from its defaults.
        null -> AnchoredButtonData()
    }
    // nestedScroll passes the content's scrolling to the top bar's behaviour. The Box draws its
    // children in order, so the progress bar and the buttons sit over the text.
    Box(modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
        AnchoredScrollContainer(Modifier.fillMaxSize(), scrollState) {
            // With no data the scroll area stays empty.
            state.data?.let { data ->
                Column(Modifier.padding(16.dp)) {
                    Text(data.title, style = MaterialTheme.typography.headlineSmall)
                    Text(data.body, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyLarge)
                    // The footnote line appears only when a footnote is set.
                    data.footnote?.let { Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
        if (state.isLoading) {
            // The bar sits at the Box's default top-start alignment across the full width.
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // Drawn last and aligned to the bottom, with the same binder that the scroll container
        // got.
        DataContent(buttons, scrollState, Modifier.fillMaxWidth().align(Alignment.BottomCenter), null)
    }
}
