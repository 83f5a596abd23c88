/*
 * Gates log output on `loggingLevel`. A message is written only when `loggingLevel` is at or below
 * the Android `Log` priority of the method called. Debug and info go straight to
 * `android.util.Log`, while warnings and errors go through `AppLog`. The same `loggingLevel` also
 * serves as the version from `localVersion`, as the delay in milliseconds for the animation spec,
 * and as the index for `getValue`.
 */
package work

import android.content.Context
import android.util.Log
import anim.DelayedSpec
import anim.ValueVector
import app.support.AppLog
import props.PropertyInfo
import records.Record
import versions.VersionSource

/**
 * APIs for logging messages to the Android device shell log.
 */
class Logger @JvmOverloads constructor(@JvmField var loggingLevel: Int = Log.DEBUG) : DelayedSpec, VersionSource {

    companion object {

        /**
         * Public and mutable, so code outside `getInstance` can replace or clear the instance.
         */
        @JvmField
        var logger: Logger? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): Logger {
            // Created lazily at debug level on first use. `@Synchronized` keeps concurrent first
            // calls from creating two instances.
            if (logger == null) {
                logger = Logger(Log.DEBUG)
            }
            return logger as Logger
        }

        @JvmStatic
        fun tagFor(tag: String): String {
            // Keeps only the first 20 characters of longer tags. For example, a 25-character tag
            // is cut to its first 20 characters before `WM-` is prefixed.
            val suffix20CharactersOfLogTag = if (tag.length >= 20) {
                tag.substring(0, 20)
            } else {
                tag
            }
            return "WM-${suffix20CharactersOfLogTag}"
        }
    }

    public fun logInfo(tag: String, message: String, vararg args: Throwable) {
        if (loggingLevel <= Log.INFO) {
            // Only the first throwable is logged, and any further ones are ignored.
            if (args.isNotEmpty()) {
                Log.i(tag, message, args[0])
            } else {
                Log.i(tag, message)
            }
        }
    }

    public fun logDebug(tag: String, message: String, vararg args: Throwable) {
        // With the default `Log.DEBUG` (3), debug messages pass, since 3 <= 3, and so do info,
        // warning and error.
        if (loggingLevel <= Log.DEBUG) {
            if (args.isNotEmpty()) {
                Log.d(tag, message, args[0])
            } else {
                Log.d(tag, message)
            }
        }
    }

    public fun logError(tag: String, message: String, vararg args: Throwable) {
        if (loggingLevel <= Log.ERROR) {
            if (args.isNotEmpty()) {
                AppLog.logErrorWithThrowable(tag, message, args[0])
            } else {
                AppLog.logError(tag, message)
            }
        }
    }

    public fun logWarning(tag: String, message: String, vararg args: Throwable) {
        if (loggingLevel <= Log.WARN) {
            if (args.isNotEmpty()) {
                AppLog.logWarningWithThrowable(tag, message, args[0])
            } else {
                AppLog.logWarning(tag, message)
            }
        }
    }

    public fun setEnvironment(environment: Int) {
        // Only 0, 1, 2, 3 and 23 are accepted. A level of 23 is above `Log.ERROR` (6), so it
        // silences every method here.
        if (environment != 0 &&
            environment != 2 &&
            environment != 1 &&
            environment != 23 &&
            environment != 3
        ) {
            throw IllegalArgumentException("Invalid environment value $environment")
        }
        loggingLevel = environment
    }

    override fun localVersion(context: Context, name: String): Int = loggingLevel

    fun getValue(thisRef: Any, property: PropertyInfo): Any? {
        // Throws `ClassCastException` if `thisRef` is not a `Record`.
        val record = thisRef as Record
        return record.values.get(loggingLevel)
    }

    /**
     * Reports 0 whatever the context, name or flag.
     */
    override fun remoteVersion(context: Context, name: String, flag: Boolean): Int = 0

    /**
     * Returns the initial velocity unchanged at every play time.
     */
    override fun velocityAt(
        playTimeNanos: Long,
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): ValueVector = initialVelocity

    override fun delayMillis(): Int = loggingLevel

    // Keeps the initial value until the delay (in milliseconds) has passed
    override fun valueAt(
        playTimeNanos: Long,
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): ValueVector {
        // The delay is converted to nanoseconds. At level 3, play times below 3,000,000 ns return
        // the initial value, and later ones return the target value.
        if (playTimeNanos < loggingLevel * 1000000L) {
            return initialValue
        }
        return targetValue
    }

    /**
     * Zero duration, so the switch to the target value happens at the end of the delay.
     */
    override fun durationMillis(): Int = 0
}
