/*
 * Builds the profile button and the overlay around it. ProfileButtonWithOverlay draws its content
 * and then ProfileButtonWithState on top within the same Box. ProfileButtonWithState shows a popup
 * only while the overlay state's current value is OverlayShown. ProfileButton wraps a round,
 * shadowed icon button in labelled content and passes the composition's Context to its click
 * callback.
 */
package app.support

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.LabelledContent
import overlay.OverlayInputKey
import overlay.OverlayModel
import overlay.OverlayPopup
import overlay.OverlayShown
import overlay.OverlayState

@Composable
fun ProfileButtonWithState(
    state: OverlayState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    placement: P0.b0_2
) {
    val value = state.current.value
    // Nothing is drawn until the overlay is shown
    if (value !is OverlayShown) return
    // Keyed on the shown value, so the model is rebuilt only when a different OverlayShown arrives
    // and survives other recompositions.
    val model = remember(value) { OverlayModel(overlayDataOf(value.data)) }
    OverlayPopup(model, onClick, modifier, placement)
}

@Composable
fun ProfileButtonWithOverlay(
    state: OverlayState,
    onClick: () -> Unit,
    placement: P0.b0_2,
    modifier: Modifier = Modifier,
    dismissOnTap: Boolean,
    content: @Composable () -> Unit
) {
    Box(
        modifier = if (dismissOnTap) {
            // A tap anywhere inside the box dismisses the overlay, and the fixed key keeps the
            // gesture detector from restarting on recomposition.
            modifier.pointerInput(OverlayInputKey) { detectTapGestures { state.dismiss() } }
        } else {
            modifier
        },
        propagateMinConstraints = true
    ) {
        content()
        ProfileButtonWithState(state, onClick, placement = placement)
    }
}

@Composable
fun ProfileIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // RoundedCornerShape(100) uses 100 percent corners, so the 44 dp surface is drawn as a circle.
    Surface(
        modifier = modifier.size(44.dp),
        shape = RoundedCornerShape(100),
        shadowElevation = 6.dp
    ) {
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.Person, contentDescription = null)
        }
    }
}

@Composable
fun ProfileButton(modifier: Modifier, onClick: (Context) -> Unit) {
    LabelledContent(text = stringResource(2132017189), modifier = modifier) {
        // The Context is read during composition, so the click lambda captures this composition's
        // Context instead of looking one up at click time.
        val context = LocalContext.current
        ProfileIconButton(onClick = { onClick(context) })
    }
}
