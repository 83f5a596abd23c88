/*
 * Copies three components out of a builder at construction and casts each one; if a builder field
 * holds another type, a ClassCastException is thrown and no object is built.
 */
package app.support;

public final class ClientComponents {
    public final ConfigurationComponent configuration;
    public final AuthorizationComponent authorization;
    public final AnalyticsComponent analytics;

    public ClientComponents(com.braintreepayments.api.k builder) {
        this.configuration = (ConfigurationComponent) builder.b;
        this.authorization = (AuthorizationComponent) builder.c;
        this.analytics = (AnalyticsComponent) builder.d;
    }
}
