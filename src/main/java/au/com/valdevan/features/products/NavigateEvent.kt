package au.com.valdevan.features.products

/**
 * The product switch page's request (ProductsFragment): the page, the product it is for, and which of its flows to
 * run (remove/add when isRemoveAddFlow, otherwise switch).
 */
data class NavigateEvent(val page: Any, val product: Any?, val isRemoveAddFlow: Boolean)
