/*
 * Immutable pair that holds a navigator state and a ContactParcel listener, both set once in the
 * constructor.
 */
package app.lifecycle;

import androidx.navigation.NavigatorState;

public final class ViewListenerPair {
    public final NavigatorState target;
    public final ContactParcel listener;

    public ViewListenerPair(NavigatorState navigatorState, ContactParcel listener) {
        this.target = navigatorState;
        this.listener = listener;
    }
}
