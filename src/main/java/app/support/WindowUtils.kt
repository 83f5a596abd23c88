/*
 * Provides window and Hilt-flag helpers. The flag check reads the @DisableFragmentGetContextFix
 * bindings from the application's entry point.
 */
@file:JvmName("WindowUtils")

package app.support

import android.content.Context
import android.view.View
import android.view.Window
import dagger.hilt.EntryPoints
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
import dagger.hilt.internal.Preconditions
import io.sentry.android.replay.x_2

fun View.getWindow(): Window? = x_2.pullWindow(this)

fun isFragmentContextFixDisabled(context: Context): Boolean {
    val flags = EntryPoints.get(context.applicationContext, FragmentGetContextFixEntryPoint::class.java)
        .disableFragmentGetContextFix
    // More than one binding throws IllegalStateException. When there is no binding the result is
    // true; otherwise the single bound value is returned.
    Preconditions.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    if (flags.isEmpty()) {
        return true
    }
    return flags.iterator().next()
}
