/*
 * Stateless InboxAction subclass whose only member is the shared static instance.
 */
package app.inbox;

public final class InboxFilterRead extends InboxAction {

    public static final InboxFilterRead instance = new InboxFilterRead();
}
