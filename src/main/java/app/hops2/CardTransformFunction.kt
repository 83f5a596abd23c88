package app.hops2

import app.benefits.header.LoadState
import au.com.valdevan.domain.model.ProductHeld
import au.com.valdevan.domain.model.feed.SearchBarData

/**
 * The small mapping functions of the card and feed view models, selected by [kind]: the card
 * screens' load-state flags (5, 14, 15, 16), the issue number's visibility (17), a held product's
 * name (7) and the feed's cards (26). Kinds 1-3 and 8-10 (state reducers of the web-hop and
 * products screens) are not written here: their state classes are missing.
 */
class CardTransformFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        5, 14 -> input == LoadState.READY
        15 -> input == LoadState.ERROR
        16 -> input == LoadState.LOADING
        17 -> !(input as String?).isNullOrEmpty()
        7 -> (input as ProductHeld).product?.productName.toString()
        26 -> (input as SearchBarData?)?.cards
        else -> input
    }
}
