/*
 * Suspends for 100 ms, then animates the given lazy list back to its first item.
 */
package app.productinfo

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

internal class ProductInfoScrollCoroutine(private val listState: LazyListState) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(100)
        listState.animateScrollToItem(0)
    }
}
