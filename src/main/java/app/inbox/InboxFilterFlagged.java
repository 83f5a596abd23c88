/*
 * Stateless InboxAction subclass; code shares the single static instance below.
 */
package app.inbox;

public final class InboxFilterFlagged extends InboxAction {

    public static final InboxFilterFlagged instance = new InboxFilterFlagged();
}
