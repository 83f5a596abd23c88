/*
 * Offers one shared EventHandler instance. On class initialization, it builds two Event bindings,
 * numbered 1 and 2 with ThreadMode.DEFAULT, through BundleArgs.
 */
package app.support;

import app.data.descriptor.EventHandler;
import app.data.descriptor.EventSink;
import app.dispatch.BundleArgs;

public final class SenaryEventRegistry implements EventHandler {
    /**
     * Created first, because static initializers run in the order they are written.
     */
    public static final SenaryEventRegistry instance = new SenaryEventRegistry();

    static {
        BundleArgs.immutableCopy(BundleArgs.propertyMap(Event.class, new Binding(1, ThreadMode.DEFAULT)));
        BundleArgs.immutableCopy(BundleArgs.propertyMap(Event.class, new Binding(2, ThreadMode.DEFAULT)));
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
