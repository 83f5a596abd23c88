package app.inbox;

/**
 * Hilt entry point of InboxMessageActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface InboxMessageEntryPoint {
}
