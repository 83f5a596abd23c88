package app.labels;

/**
 * Hilt entry point of TealiumTraceActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface LabelsComponent {
}
