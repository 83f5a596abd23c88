/*
 * Wraps a successful value of any type as a BaseState; the value may be null.
 */
package app.ui

data class Success<T>(val value: T?) : BaseState()
