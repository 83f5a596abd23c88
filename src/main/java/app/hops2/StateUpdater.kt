package app.hops2

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * Stores both arguments into the two states: for [kind] 0 a web view and its saved bundle,
 * for any other kind a product id and a party id.
 */
class StateUpdater(
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val kind: Int
) : (Any, Any) -> Unit {

    /**
     * Both casts run before either state is written, so mismatched arguments throw
     * ClassCastException and leave both states unchanged.
     */
    override fun invoke(first: Any, second: Any) {
        when (kind) {
            0 -> {
                val wv = first as WebView
                val bundle = second as Bundle
                firstState.value = wv
                secondState.value = bundle
            }
            else -> {
                // For any nonzero kind, both arguments must be strings.
                val productId = first as String
                val partyId = second as String
                firstState.value = productId
                secondState.value = partyId
            }
        }
    }
}
