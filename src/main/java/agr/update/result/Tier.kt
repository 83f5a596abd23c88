/*
 * Pairs a tier's identifier with its display title.
 */
package agr.update.result

data class Tier(val id: String, val title: String)
