/*
 * Offers one shared EventHandler instance. When the class initializes, it builds a single Event
 * binding, number 1 with ThreadMode.DEFAULT, through BundleArgs.
 */
package app.support;

import app.data.descriptor.EventHandler;
import app.data.descriptor.EventSink;
import app.dispatch.BundleArgs;

public final class QuaternaryEventRegistry implements EventHandler {
    /**
     * Built before the binding, because static initializers run in textual order.
     */
    public static final QuaternaryEventRegistry instance = new QuaternaryEventRegistry();

    static {
        BundleArgs.immutableCopy(BundleArgs.propertyMap(Event.class, new Binding(1, ThreadMode.DEFAULT)));
    }

    @Override
    public final void accept(Object target, Object event) {
        if (target == null) {
            EventSink sink = (EventSink) event;
            throw null;
        }
        throw new ClassCastException();
    }
}
