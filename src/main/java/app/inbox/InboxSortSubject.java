package app.inbox;

/**
 * Stateless InboxFilter subclass exposing a single shared static instance.
 */
public final class InboxSortSubject extends InboxFilter {

    public static final InboxSortSubject instance = new InboxSortSubject();

}
