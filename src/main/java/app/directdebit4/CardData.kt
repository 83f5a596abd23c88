/*
 * Describes a tokenised payment card and how it is displayed.
 */
package app.directdebit4

data class CardData(val nonce: String, val cardType: String?, val cardIconRes: Int?, val humanIdentifier: String?)
