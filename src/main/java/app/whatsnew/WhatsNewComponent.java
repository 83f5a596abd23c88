package app.whatsnew;

/**
 * Hilt entry point of WhatsNewActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface WhatsNewComponent {
}
