package app.feed.ui;

/**
 * Hilt entry point of FeedModalCardActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface FeedModalCardComponent {
}
