/*
 * Holds a composable that supplies a per-registry saveable state holder to its content, plus small
 * Flow helpers. One wraps a single ApiClient.execute call in a Flow; the other attaches success
 * and error callbacks to a flow.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import app.lazy.SaveableItemHolder
import app.network.ApiClient
import app.network.ApiRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

@Composable
fun ProvideSaveableStateHolder(content: @Composable (SaveableItemHolder) -> Unit) {
    val currentRegistry = LocalSaveableStateRegistry.current
    // Recreated when the parent registry changes, restored across configuration changes
    val holder = rememberSaveable(
        currentRegistry,
        saver = Saver(
            save = { it.saveAll() },
            restore = { SaveableItemHolder(currentRegistry, it) },
        ),
    ) {
        SaveableItemHolder(currentRegistry, emptyMap())
    }
    CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
        content(holder)
    }
}

/**
 * The flow is cold: the request runs on each collection, not when this function is called.
 */
fun ApiClient.executeRequest(request: ApiRequest) = flow {
    emit(execute(request))
}

/**
 * catch sits after onEach, so onError also receives exceptions thrown by onSuccess. After an error
 * the flow completes without rethrowing.
 */
fun <T> Flow<T>.onResult(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Flow<T> =
    onEach { onSuccess(it) }.catch { onError(it) }
