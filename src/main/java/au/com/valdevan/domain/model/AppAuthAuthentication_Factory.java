/*
 * Builds AppAuthAuthentication objects from shared preferences, an AppAuth AuthorizationService
 * and a JWTIdentityUtil. The create method stores the three sources. Each get call reads one value
 * from each source, in that order, and hands them to newInstance, which calls the constructor.
 */
package au.com.valdevan.domain.model;

import android.content.SharedPreferences;

import net.openid.appauth.AuthorizationService;

import t.a.a;

public final class AppAuthAuthentication_Factory implements a {
    private final a<SharedPreferences> preferencesProvider;
    private final a<AuthorizationService> authServiceProvider;
    private final a<JWTIdentityUtil> jwtHandlerProvider;

    public AppAuthAuthentication_Factory(
            a<SharedPreferences> preferencesProvider,
            a<AuthorizationService> authServiceProvider,
            a<JWTIdentityUtil> jwtHandlerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.authServiceProvider = authServiceProvider;
        this.jwtHandlerProvider = jwtHandlerProvider;
    }

    @Override
    public AppAuthAuthentication get() {
        // Unlike the ActiveAuthentication factory, these three arguments have distinct types, so a
        // misordered call here would not compile.
        return newInstance(preferencesProvider.get(), authServiceProvider.get(), jwtHandlerProvider.get());
    }

    public static AppAuthAuthentication_Factory create(
            a<SharedPreferences> preferencesProvider,
            a<AuthorizationService> authServiceProvider,
            a<JWTIdentityUtil> jwtHandlerProvider) {
        return new AppAuthAuthentication_Factory(preferencesProvider, authServiceProvider, jwtHandlerProvider);
    }

    /**
     * Bypasses the sources for callers that already hold all three values.
     */
    public static AppAuthAuthentication newInstance(SharedPreferences preferences, AuthorizationService authService, JWTIdentityUtil jwtHandler) {
        return new AppAuthAuthentication(preferences, authService, jwtHandler);
    }
}
