/*
 * Suspending wrapper that forwards a form type to Usabilla's entries broadcast.
 */
package ixrarex.bridge

import com.usabilla.sdk.ixrarex.Usabilla

suspend fun broadcastEntries(formType: String) {
    Usabilla.broadcastEntries(formType)
}
