/*
 * Flips the Boolean forever, calling Fe.G_2.l with delayMillis after each flip; it only ends by an
 * exception.
 */
package app.ui.cards2

suspend fun toggleStateJob(delayMillis: Long, isTrueState: androidx.compose.runtime.MutableState<Boolean>) {
    // Toggle flag with delay
    while (true) {
        val nextValue = !isTrueState.value
        isTrueState.value = nextValue
        Fe.G_2.l(delayMillis)
    }
}
