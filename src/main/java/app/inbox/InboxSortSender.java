package app.inbox;

/**
 * Stateless InboxFilter subclass; code uses the one static instance.
 */
public final class InboxSortSender extends InboxFilter {

    public static final InboxSortSender instance = new InboxSortSender();

}
