/*
 * Wraps the Throwable that caused a failure as a BaseState.
 */
package app.ui

data class Failure(val failure: Throwable) : BaseState()
