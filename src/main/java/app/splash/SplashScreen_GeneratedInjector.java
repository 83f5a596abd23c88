package app.splash;

/**
 * Hilt entry point of SplashScreen: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface SplashScreen_GeneratedInjector {
}
