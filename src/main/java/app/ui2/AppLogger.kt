/*
 * Routes debug and error logging through tags prefixed with "TRuntime." that are checked with
 * Log.isLoggable, and exposes the messaging instance.
 */
package app.ui2

import android.util.Log
import app.support.AppLog
import com.google.firebase.messaging.FirebaseMessaging

object AppLogger {
    fun debugLog(tag: String, message: String, arg: Any?) {
        // Example: tag "Push" becomes "TRuntime.Push", and the message is logged only if that tag
        // is enabled at DEBUG, which Android suppresses by default.
        val tag = "TRuntime.$tag"
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(message, arg))
        }
    }

    fun errorLog(tag: String, message: String, ex: Exception) {
        val tag = "TRuntime.$tag"
        if (Log.isLoggable(tag, Log.ERROR)) {
            AppLog.logErrorWithThrowable(tag, message, ex)
        }
    }

    /**
     * Firebase messaging
     */
    val firebaseMessaging: FirebaseMessaging
        get() {
            return FirebaseMessaging.getInstance()
        }
}
