package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * A view model's state flow as Compose state: the composable form, and the forms that the
 * decompiled screens call with their composer.
 */
object StateCollector {
    @Composable
    fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()

    @Suppress("UNCHECKED_CAST")
    fun <T> collectState(flow: StateFlow<T>, composer: Composer): State<T> {
        val collect: @Composable () -> State<T> = { flow.collectAsState() }
        // A composable lambda runs as a function of (composer, changed flags).
        return (collect as (Composer, Int) -> State<T>)(composer, 0)
    }

    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = collectState(flow, composer)

    fun <T> collect(flow: StateFlow<T>, composer: Composer): State<T> = collectState(flow, composer)
}
