package app.feed.ui;

/**
 * Hilt entry point of AllAlertsActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface AllAlertsComponent {
}
