/*
 * Observer wrapper that lets a SingleEventLiveData hand each pending value to at most one
 * consumer. The wrapped observer receives a change only while the controller's valueSet flag is
 * true.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ForwardingObserver implements Observer {
    public final SingleEventLiveData controller;
    public final Observer observer;

    public ForwardingObserver(SingleEventLiveData singleEventLiveData, Observer observer) {
        this.controller = singleEventLiveData;
        this.observer = observer;
    }

    // Forwards the value only once per pending event.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // compareAndSet clears the flag atomically, so when several wrappers share a controller
        // only the first one to see true forwards the value.
        if (this.controller.valueSet.compareAndSet(true, false)) {
            this.observer.onChanged(obj);
        }
    }
}
