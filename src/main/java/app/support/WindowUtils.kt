package app.support

import android.content.Context
import android.view.View
import android.view.Window
import app.ui2.JsonCoderChecks
import entrypoints.FragmentContextFixEntryPoint
import io.sentry.android.replay.x_2

/**
 * Null unless the root view matches the looked-up class and a field is available. Otherwise the
 * result is that field read from the root view.
 */
fun View.getWindow(): Window? {
    val rootViewOrDecorView = rootView
    return if (x_2.a.value?.isInstance(rootViewOrDecorView) == true) {
        val windowField = x_2.b.value
        if (windowField != null) windowField.get(rootViewOrDecorView) as Window else null
    } else {
        null
    }
}

fun isFragmentContextFixDisabled(context: Context): Boolean {
    val flags = JsonCoderChecks.castComponent(
        FragmentContextFixEntryPoint::class.java,
        ComponentLookup.find(context.applicationContext),
    ).disableFragmentGetContextFix()
    // Binding the flag more than once fails here.
    StateChecks.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    // With no binding the result is true.
    if (flags.isEmpty()) {
        return true
    }
    return flags.iterator().next()
}
