/*
 * Immutable holder that pairs an m1_2 value with a Function0 action.
 */
package app.ui;

import io.sentry.m1_2;

import kotlin.jvm.functions.Function0;

public final class HubCallback {
    public final m1_2 hub;
    public final Function0 action;

    public HubCallback(m1_2 hub, Function0 function0) {
        this.hub = hub;
        this.action = function0;
    }
}
