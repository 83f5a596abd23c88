package app.events;

/**
 * The common type of the listeners that a listener hub notifies. It has no members: each kind of
 * listener (such as DataStoreListener) declares its own callbacks.
 */
public interface DataObserver {
}
