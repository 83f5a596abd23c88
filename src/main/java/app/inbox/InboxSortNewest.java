package app.inbox;

/**
 * Stateless InboxFilter subclass; code shares its single static instance.
 */
public final class InboxSortNewest extends InboxFilter {
    public static final InboxSortNewest instance = new InboxSortNewest();
}
