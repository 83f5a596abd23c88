/*
 * Text and flow state for one step of the PIN screen.
 */
package app.auth.pin

import app.support.ScreenState

data class ScreenData(
    val title: String,
    val body: String? = null,
    val screenState: ScreenState,
    val animate: Boolean = false,
)
