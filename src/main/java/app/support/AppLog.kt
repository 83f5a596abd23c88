/*
 * Pairs each Logcat call with a Sentry breadcrumb. Every public log method first records a
 * breadcrumb through recordBreadcrumb, at ERROR or WARNING level to match the Log call. It then
 * writes the same tag and message to Logcat. Breadcrumbs go onto the current Sentry hub, so events
 * captured later carry this trail of log lines.
 */
package app.support

import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.SentryLevel

/**
 * Shorthand for Log.x("class name", "message") -- Map to use Sentry breadcrumbs.
 */
object AppLog {

    @JvmStatic
    fun logWtf(tag: String?, message: String?, exception: Exception?) {
        recordBreadcrumb(tag, SentryLevel.ERROR, message, exception)
        Log.wtf(tag, message, exception)
    }

    @JvmStatic
    fun logError(tag: String?, message: String?): Int {
        recordBreadcrumb(tag, SentryLevel.ERROR, message, null)
        // Calling toString on a null message yields the text "null", so Logcat still gets a
        // string.
        return Log.e(tag, message.toString())
    }

    @JvmStatic
    fun logWarning(tag: String?, message: String?): Int {
        recordBreadcrumb(tag, SentryLevel.WARNING, message, null)
        return Log.w(tag, message.toString())
    }

    @JvmStatic
    fun logErrorWithThrowable(tag: String?, message: String?, throwable: Throwable?): Int {
        recordBreadcrumb(tag, SentryLevel.ERROR, message, throwable)
        return Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun logWarningWithThrowable(tag: String?, message: String?, throwable: Throwable?) {
        recordBreadcrumb(tag, SentryLevel.WARNING, message, throwable)
        Log.w(tag, message, throwable)
    }

    @JvmStatic
    fun recordBreadcrumb(tag: String?, level: SentryLevel, message: String?, throwable: Throwable?) {
        val breadcrumb = Breadcrumb()
        breadcrumb.category = "Logcat"
        breadcrumb.message = message
        breadcrumb.level = level
        // Tag and throwable text are attached only when present; a throwable whose message is null
        // adds no data.
        tag?.let { breadcrumb.setData("tag", it) }
        throwable?.message?.let { breadcrumb.setData("throwable", it) }
        io.sentry.Sentry.getCurrentHub().addBreadcrumb(breadcrumb)
    }
}
