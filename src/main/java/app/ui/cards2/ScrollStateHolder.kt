/*
 * Wraps a Compose ScrollState in a value type, which ScrollStateBinder unwraps.
 */
package app.ui.cards2

import androidx.compose.foundation.ScrollState

data class Scroll(val scrollState: ScrollState)
