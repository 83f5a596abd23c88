package io.sentry.android.replay;

import android.view.View;
import android.view.Window;

/**
 * Hands on to Sentry's window lookup (Windows.kt, internal to Kotlin callers): the phone window
 * behind a view's root view, or null.
 */
public final class x_2 {
    private x_2() {
    }

    public static Window pullWindow(View view) {
        return WindowsKt.getPhoneWindow(view);
    }
}
