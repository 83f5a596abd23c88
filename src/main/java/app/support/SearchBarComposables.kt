package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import au.com.valdevan.domain.model.feed.SearchBar
import app.ui.callbacks.ScreenLambda
import app.ui2.TransitionHost
import app.data.store.ComposeContentFunction

/**
 * Pill-shaped search bar, shown only while [data] is visible; tapping it calls [onClick].
 */
@Composable
fun renderSearchBar(
    data: SearchBar,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returns before emitting anything, so a hidden bar takes no layout space.
    if (!data.visible) return

    // widthIn before fillMaxWidth caps the bar at 500dp on wide screens. RoundedCornerShape(100) is
    // a percentage, so the ends are fully round.
    Surface(
        modifier = modifier.widthIn(max = 500.dp).fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(100),
        shadowElevation = 6.dp,
        content = { ScreenLambda(data = data, onClick = onClick) }
    )
}

/**
 * Titled section holding the search bar. Calls [onViewLoaded] once, the first
 * time the section is laid out.
 */
@Composable
fun renderSearchBarLoaded(
    data: SearchBar,
    onClick: (SearchBar) -> Unit,
    onViewLoaded: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered per composition, so leaving and re-entering the composition resets it and fires
    // onViewLoaded again.
    var loaded by remember { mutableStateOf(false) }
    // Keyed on onViewLoaded so a new callback is the one invoked. The loaded flag is not reset by
    // a new key.
    val onPositioned = remember(onViewLoaded) {
        { _: LayoutCoordinates ->
            if (!loaded) {
                // Set before the call, so if onViewLoaded throws it is not retried on later
                // layouts.
                loaded = true
                onViewLoaded()
            }
        }
    }

    TransitionHost(
        title = stringResource(2132018057),

        modifier = modifier.onGloballyPositioned(onPositioned)
    ) {
        ComposeContentFunction(data = data, onClick = onClick)
    }
}

/**
 * Suspends until a pointer event arrives with the secondary button pressed in
 * which every change has just gone down unconsumed, and returns its first change.
 */
suspend fun awaitFirstSettled(session: AwaitPointerEventScope): PointerInputChange {
    while (true) {
        // The Main pass reaches this handler after its descendants, so a press they consumed fails
        // the check below.
        val event = session.awaitPointerEvent(PointerEventPass.Main)
        if (event.buttons.isSecondaryPressed) {
            // Needs every change to be newly down and unconsumed. A pointer already held, or one
            // another detector handled, keeps the loop waiting.
            val settled = event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
            if (settled) return event.changes[0]
        }
    }
}
