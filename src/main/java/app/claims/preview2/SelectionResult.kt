package app.claims.preview2

/**
 * One-off event of the claim preview state.
 */
sealed interface SelectionResult
