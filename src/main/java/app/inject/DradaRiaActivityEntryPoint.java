package app.inject;

/**
 * Hilt entry point of DradaRiaActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface DradaRiaActivityEntryPoint {
}
