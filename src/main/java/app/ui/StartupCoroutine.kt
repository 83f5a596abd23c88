/*
 * Runs the suspend block with this BaseApplication as its receiver, inside the caller's coroutine.
 */
package app.ui

import au.com.valdevan.BaseApplication

internal suspend fun BaseApplication.runStartup(block: suspend BaseApplication.() -> Unit) {
    block()
}
