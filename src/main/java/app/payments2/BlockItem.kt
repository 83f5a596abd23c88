package app.payments2

/**
 * One item of a payment status block: an icon or a title/value pair.
 */
interface BlockItem
