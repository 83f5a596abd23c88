/*
 * Stateless InboxAction subclass; code shares the single static instance.
 */
package app.inbox;

public final class InboxFilterAll extends InboxAction {

    public static final InboxFilterAll instance = new InboxFilterAll();
}
