package app.inbox;

/**
 * Stateless InboxFilter subclass whose only member is the shared instance.
 */
public final class InboxSortOldest extends InboxFilter {

    public static final InboxSortOldest instance = new InboxSortOldest();
}
