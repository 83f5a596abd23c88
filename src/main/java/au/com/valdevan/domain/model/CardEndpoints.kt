/*
 * Holds one nullable string, post_order_card, as a plain data class.
 */
package au.com.valdevan.domain.model

data class CardEndpoints(
    val post_order_card: String?
)
