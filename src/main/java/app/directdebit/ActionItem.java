/*
 * Pairs an int code, taken from the screen argument, with a one-argument click callback.
 */
package app.directdebit;

import kotlin.jvm.functions.Function1;

public final class ActionItem {
    public final int code;
    public final Function1 onClick;

    public ActionItem(int screen, Function1 onClick) {
        this.code = screen;
        this.onClick = onClick;
    }
}
