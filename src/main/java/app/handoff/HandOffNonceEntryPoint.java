package app.handoff;

/**
 * Hilt entry point of HandOffNonceLoadingActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface HandOffNonceEntryPoint {
}
