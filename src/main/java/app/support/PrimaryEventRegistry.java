/*
 * Offers one shared EventHandler instance. On class initialization, it builds five Event bindings,
 * numbered 1 to 5 with ThreadMode.DEFAULT, through BundleArgs.propertyMap and immutableCopy.
 */
package app.support;

import app.data.descriptor.EventHandler;
import app.data.descriptor.EventSink;
import app.dispatch.BundleArgs;

public final class PrimaryEventRegistry implements EventHandler {
    /**
     * Static initializers run in the order written, so this instance is created before the
     * bindings are built.
     */
    public static final PrimaryEventRegistry instance = new PrimaryEventRegistry();

    static {
        // Binding numbers run consecutively from 1, and every binding passes through the same two
        // calls.
        BundleArgs.immutableCopy(BundleArgs.propertyMap(Event.class, new Binding(1, ThreadMode.DEFAULT)));
        BundleArgs.immutableCopy(BundleArgs.propertyMap(Event.class, new Binding(2, ThreadMode.DEFAULT)));
        BundleArgs.immutableCopy(BundleArgs.propertyMap(Event.class, new Binding(3, ThreadMode.DEFAULT)));
        BundleArgs.immutableCopy(BundleArgs.propertyMap(Event.class, new Binding(4, ThreadMode.DEFAULT)));
        BundleArgs.immutableCopy(BundleArgs.propertyMap(Event.class, new Binding(5, ThreadMode.DEFAULT)));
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
