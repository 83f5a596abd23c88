/*
 * Builds the preferences screen and its anchored button area, whose background colour depends on
 * the anchor scroll state. PreferencesScreen creates the top bar, scroll and anchor state, binds
 * the last two and hands everything to ScreenComposeLambda. DataContent reports its placement to
 * SpacingContentState on each layout. The Section composables share ItemList, which shows a button
 * inline or inside a popup menu depending on whether menu items exist.
 */
@file:JvmName("PreferenceScreens")

package app.ui2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.PopupProperties
import androidx.compose.animation.core.FastOutLinearInEasing
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.sydalor.MarketingPromptState
import app.ui.cards2.Scroll
import app.ui.cards2.ScrollStateBinder

@Composable
fun DataContent(
    data: AnchoredButtonData,
    scrollState: ScrollStateBinder?,
    modifier: Modifier,
    minSize: Dp?,
) {
    val density = LocalDensity.current
    val anchorState = scrollState?.state
    // True only when an anchor state exists, its end inset exceeds its start inset, its size is
    // finite and its end inset is below Int.MAX_VALUE; e.g. start 0, end 24 and a finite size give
    // true, while equal insets give false.
    val emphasizedEasing = anchorState != null && (anchorState.endInset.floatValue - anchorState.startInset.floatValue > 0.0f) && anchorState.size < Float.POSITIVE_INFINITY && anchorState.endInset.floatValue < 2147483647.0f
    // The flag passes 1 or 0 through FastOutLinearInEasing before interpolating between the two scheme
    // colours.
    val targetColor = lerp(
        MaterialTheme.colorScheme.surface,
        MaterialTheme.colorScheme.surfaceContainer,
        FastOutLinearInEasing.transform(if (emphasizedEasing) 1.0f else 0.0f)
    )
    // Springs from the previous colour to the new target instead of switching at once, so a flip
    // of the flag fades between surface and surfaceContainer.
    val backgroundColor = animateColorAsState(targetColor, spring(stiffness = 400f), label = "").value

    // Each time the box's layout position is known or changes, its coordinates are passed with the
    // scroll binder and density to SpacingContentState.
    Box(
        modifier = modifier
            .background(color = backgroundColor, shape = RectangleShape)
            .onGloballyPositioned { layoutCoordinates ->
                SpacingContentState.setAnchoredState(
                    coordinates = layoutCoordinates,
                    scrollState = scrollState,
                    density = density
                )
            },
    ) {
        ButtonRow(
            data = data,
            minSize = minSize,
        )
    }
}

@Composable
fun DataPlaceholder(
    data: AnchoredButtonData,
   modifier:Modifier
) {
    // Setting the minimum interactive size to Unspecified stops Material components inside from
    // padding themselves to the usual touch-target minimum, so the placeholder row keeps its
    // natural size.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified
    ) {
        ButtonRow(
            data = data,
            modifier = modifier
        )
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreferencesScreen(
    state: MarketingPromptState,
    onSubmitPreference: (Boolean) -> Unit,
    onOpenNotificationSettings: (Boolean) -> Unit,
    onMaybeLaterClick: (Boolean) -> Unit,
    onEditPreferences: () -> Unit,
    modifier: Modifier = Modifier,
    onFinish: () -> Unit
) {
    val topBarState = rememberTopBarState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val anchorState = rememberAnchorScrollState()
    val scrollState = rememberScrollState()
    // The binder is recreated on every recomposition, but both states it wraps are remembered, so
    // it always refers to the same scroll positions.
    val stateBinder = ScrollStateBinder(anchorState, Scroll(scrollState))

    Scaffold {
        ScreenComposeLambda(
            modifier = modifier,
            state = state,
            scrollState = stateBinder,
            onSubmitPreference = onSubmitPreference,
            onFinish = onFinish,
            onOpenNotificationSettings = onOpenNotificationSettings,
            onEditPreferences = onEditPreferences,
            onMaybeLaterClick = onMaybeLaterClick,
            topBarState = topBarState,
            scrollBehavior = scrollBehavior,
        )
    }
}
@Composable
fun ItemList(
    items: List<*>?,
    onSelect: (() -> Unit)?,
    content: @Composable (() -> Unit) -> Unit
) {
    // Keeps the same content instance whether it is shown in the popup or inline
    val movableContent = remember(content) { movableContentOf(content) }
    // A null or empty list renders the content inline, wired to onSelect; otherwise it renders
    // inside showMenu and receives the popup's click handler.
    if (!items.isNullOrEmpty()) {
        // Menu labels come from each item's toString; the popup is centred and offset 150 pixels
        // upward, and its own click handler replaces onSelect.
        showMenu(
            items.map { it.toString() },
            Modifier,
            androidx.compose.ui.Alignment.Center,
            IntOffset(0, -150),
            PopupProperties(),
        ) { onClick ->
            movableContent(onClick)
        }
    } else {
        // A null onSelect becomes a no-op, so the content always receives a callable handler.
        movableContent(onSelect ?: {})
    }
}

@Composable
fun SectionContent(
    button: ResultScreenButton,
    modifier: Modifier
) {
    // All three Section composables route through ItemList and differ only in the button they
    // draw; popupMenuItems decides between popup and inline, and onClick is used only inline.
    val items = button.popupMenuItems
    ItemList(items, button.onClick) { onClick ->
        SectionButton(
            data = button,
            modifier = modifier,
            onClick = onClick
        )
    }
}

@Composable
fun SectionContentWithDefault(
    button: ResultScreenButton,
    modifier: Modifier = Modifier
) {
    // Same as SectionContent but draws the default button style and makes the modifier optional.
    ItemList(button.popupMenuItems, button.onClick) { onClick ->
        SectionDefaultButton(
            data = button,
            modifier = modifier,
            onClick = onClick
        )
    }
}

@Composable
fun SectionHeaderContent(
    button: ResultScreenButton,
    modifier: Modifier
) {
    val items = button.popupMenuItems
    ItemList(items, button.onClick) { onClick ->
        SectionHeaderButton(
            data = button,
            modifier = modifier,
            onClick = onClick
        )
    }
}
