package app.fenravel.compose;

/**
 * Hilt entry point of FenraVelV2Activity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface FenraVelV2Component {
}
