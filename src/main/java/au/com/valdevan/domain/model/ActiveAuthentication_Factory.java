/*
 * Builds ActiveAuthentication objects from four injected sources: feature toggles, shared
 * preferences, and two Authentication instances, one held as appAuth and one as auth0. The create
 * method stores the four sources in a new factory. Each get call asks every source for its current
 * value and passes the results to newInstance, which callers holding the values already can also
 * use directly.
 */
package au.com.valdevan.domain.model;

import android.content.SharedPreferences;

import app.core.common.config.features.FeatureToggles;

import t.a.a;

public final class ActiveAuthentication_Factory implements a {
    private final a<FeatureToggles> featureTogglesProvider;
    private final a<SharedPreferences> sharedPreferencesProvider;
    /**
     * Both Authentication fields have the same type, so only argument order decides which one
     * becomes the appAuth instance and which the auth0 one; swapping them at create would still
     * compile but swap their roles.
     */
    private final a<Authentication> appAuthAuthenticationProvider;
    private final a<Authentication> auth0AuthenticationProvider;

    public ActiveAuthentication_Factory(
            a<FeatureToggles> featureTogglesProvider,
            a<SharedPreferences> sharedPreferencesProvider,
            a<Authentication> appAuthAuthenticationProvider,
            a<Authentication> auth0AuthenticationProvider) {
        this.featureTogglesProvider = featureTogglesProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.appAuthAuthenticationProvider = appAuthAuthenticationProvider;
        this.auth0AuthenticationProvider = auth0AuthenticationProvider;
    }

    @Override
    public ActiveAuthentication get() {
        // Java evaluates the arguments left to right, so the sources are read in constructor
        // order, and an exception from an earlier source stops the later ones from being asked.
        return newInstance(featureTogglesProvider.get(), sharedPreferencesProvider.get(), appAuthAuthenticationProvider.get(), auth0AuthenticationProvider.get());
    }

    public static ActiveAuthentication_Factory create(
            a<FeatureToggles> featureTogglesProvider,
            a<SharedPreferences> sharedPreferencesProvider,
            a<Authentication> appAuthAuthenticationProvider,
            a<Authentication> auth0AuthenticationProvider) {
        return new ActiveAuthentication_Factory(featureTogglesProvider, sharedPreferencesProvider, appAuthAuthenticationProvider, auth0AuthenticationProvider);
    }

    public static ActiveAuthentication newInstance(FeatureToggles featureToggles, SharedPreferences sharedPreferences, Authentication appAuthAuthentication, Authentication auth0Authentication) {
        // The argument order must match the ActiveAuthentication constructor, because the compiler
        // cannot tell the two Authentication parameters apart.
        return new ActiveAuthentication(featureToggles, sharedPreferences, appAuthAuthentication, auth0Authentication);
    }
}
