package app.common.state

import app.products.sync.ProductsState

/**
 * The products steps' reducers, by kind. Kind 12 (SelectProductLambda, as a selection starts)
 * raises loadingCapabilities: loadProducts raises it before it starts a selection "so the two
 * loading phases never show a gap". Kind 11 (ProductsLoadLambda's retry) is not known and leaves
 * the state as it is.
 */
class StateUpdate(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        12 -> (state as ProductsState).copy(loadingCapabilities = true)
        else -> state
    }
}
