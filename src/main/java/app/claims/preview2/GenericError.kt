package app.claims.preview2

/**
 * One-off event that carries the code of a failure for the preview to show.
 */
data class GenericError(val code: Int) : SelectionResult
