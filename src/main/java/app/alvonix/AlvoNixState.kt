/*
 * Immutable screen state: result content, null until the view model fills it, plus one pending
 * event or null.
 */
package app.alvonix

import au.com.valdevan.common.composable.ResultStateData

data class AlvoNixState(
    val data: ResultStateData? = null,
    val event: AlvoNixEvent? = null,
)
