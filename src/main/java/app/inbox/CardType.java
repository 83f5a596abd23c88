package app.inbox;

/**
 * The companion of AttachmentType; nothing calls a member of it.
 */
public final class CardType {
}
