package app.benefits.header;

/**
 * Hilt entry point of LogoutRedirectOAuthActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface LogoutRedirectOAuthActivity_GeneratedInjector {
}
