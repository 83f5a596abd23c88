package app.support

/**
 * Base of the rows of the claim categories list (header, loading placeholders, categories).
 */
abstract class ClaimCategoryRow
