/*
 * View state holding untyped data that may be null.
 */
package app.benefits.header

data class Local(val data: Any?) : ViewState
