/*
 * View state carrying the Throwable behind a failure.
 */
package app.benefits.header

data class Error(val error: Throwable) : ViewState
