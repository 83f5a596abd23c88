package app.hops2

import app.benefits.header.LoadState
import app.products.sync.LogoutEvent
import app.products.sync.ProductsState
import au.com.valdevan.domain.model.ProductHeld
import au.com.valdevan.domain.model.feed.SearchBarData

/**
 * The small mapping functions of the card and feed view models, selected by [kind]: the card
 * screens' load-state flags (5, 14, 15, 16), the issue number's visibility (17), a held product's
 * name (7) and the feed's cards (26); the products screen's reducers: its dialogs' Log out button
 * (8, the label of the screen's own logout action) and AuthStateEffect's clearing of the event it
 * handled (10); the app hops screen's clearing of its pending action once AppHopsEffectHandler ran
 * it (3). Kinds 1, 2 (the web-hop screen's) and 9 are not written here.
 */
class CardTransformFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        5, 14 -> input == LoadState.READY
        15 -> input == LoadState.ERROR
        16 -> input == LoadState.LOADING
        17 -> !(input as String?).isNullOrEmpty()
        7 -> (input as ProductHeld).product?.productName.toString()
        26 -> (input as SearchBarData?)?.cards
        8 -> (input as ProductsState).copy(event = LogoutEvent)
        10 -> (input as ProductsState).copy(event = null)
        3 -> (input as UiState).copy(pendingAction = null)
        else -> input
    }
}
