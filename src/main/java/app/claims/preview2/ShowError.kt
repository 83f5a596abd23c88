/*
 * One-off preview event naming which ErrorType the view should present.
 */
package app.claims.preview2

data class ShowError(val errorType: ErrorType) : SelectionResult
