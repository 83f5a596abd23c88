package app.ordercard

/**
 * Non-null icon, heading and description taken from an order-card response.
 */
data class OrderCardResult(val icon: String, val heading: String, val description: String)
