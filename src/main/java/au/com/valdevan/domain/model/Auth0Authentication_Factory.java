/*
 * Builds Auth0Authentication objects for Dagger from seven injected dependencies. Either create
 * overload, or the constructor, captures one provider per dependency. get then reads each provider
 * once, casts the result to the parameter type and hands all seven to newInstance, which calls the
 * Auth0Authentication constructor in the same fixed order. Nothing is cached here, so each get
 * yields a new Auth0Authentication; whether the dependencies themselves are shared is left to the
 * providers.
 */
package au.com.valdevan.domain.model;

import app.auth.flow.FeatureFlagStore;
import app.benefits.header.InstallationIdFetcher;
import app.config.AuthConfigReader;
import app.di.BaseAppInterface;
import app.ui.EncryptedCredentialsReader;

import C8.n4_2;

import javax.inject.Provider;

import android.content.SharedPreferences;

public final class Auth0Authentication_Factory implements dagger.internal.Provider {
    /**
     * One provider per constructor argument of Auth0Authentication; each is set once in the
     * constructor and afterwards only read by get.
     */
    private final dagger.internal.Provider preferencesProvider;
    private final dagger.internal.Provider jwtHandlerProvider;
    private final dagger.internal.Provider featureTogglesProvider;
    private final dagger.internal.Provider secureStorageProvider;
    private final dagger.internal.Provider deviceIdProvider;
    private final dagger.internal.Provider authConfigProvider;
    private final dagger.internal.Provider baseAppInterfaceProvider;

    /**
     * Overload that passes each javax.inject.Provider through n4_2.a, so both overloads end up storing dagger.internal.Provider
     * providers.
     */
    public static Auth0Authentication_Factory create(Provider preferencesProvider,
                                                     Provider jwtHandlerProvider,
                                                     Provider featureTogglesProvider,
                                                     Provider secureStorageProvider,
                                                     Provider deviceIdProvider,
                                                     Provider authConfigProvider,
                                                     Provider baseAppInterfaceProvider) {
        // Each argument is converted on its own, so the result behaves as if the second overload
        // had been called with the converted providers.
        return new Auth0Authentication_Factory(
                n4_2.a(preferencesProvider),
                n4_2.a(jwtHandlerProvider),
                n4_2.a(featureTogglesProvider),
                n4_2.a(secureStorageProvider),
                n4_2.a(deviceIdProvider),
                n4_2.a(authConfigProvider),
                n4_2.a(baseAppInterfaceProvider));
    }

    /**
     * Stores the given providers unchanged. The argument order must match the constructor's: all
     * seven share one type, so a swap would still compile and would only fail as a
     * ClassCastException in get.
     */
    public static Auth0Authentication_Factory create(dagger.internal.Provider preferencesProvider,
                                                     dagger.internal.Provider jwtHandlerProvider,
                                                     dagger.internal.Provider featureTogglesProvider,
                                                     dagger.internal.Provider secureStorageProvider,
                                                     dagger.internal.Provider deviceIdProvider,
                                                     dagger.internal.Provider authConfigProvider,
                                                     dagger.internal.Provider baseAppInterfaceProvider) {
        return new Auth0Authentication_Factory(
                preferencesProvider,
                jwtHandlerProvider,
                featureTogglesProvider,
                secureStorageProvider,
                deviceIdProvider,
                authConfigProvider,
                baseAppInterfaceProvider);
    }

    @Override
    public Auth0Authentication get() {
        return newInstance(
                (SharedPreferences) preferencesProvider.get(),
                (JWTIdentityUtil) jwtHandlerProvider.get(),
                (FeatureFlagStore) featureTogglesProvider.get(),
                (EncryptedCredentialsReader) secureStorageProvider.get(),
                (InstallationIdFetcher) deviceIdProvider.get(),
                (AuthConfigReader) authConfigProvider.get(),
                (BaseAppInterface) baseAppInterfaceProvider.get());
    }

    /**
     * Keeps the seven providers as given with no null checks, so a null provider only fails, with
     * a NullPointerException, when get is called.
     */
    public Auth0Authentication_Factory(dagger.internal.Provider preferencesProvider,
                                       dagger.internal.Provider jwtHandlerProvider,
                                       dagger.internal.Provider featureTogglesProvider,
                                       dagger.internal.Provider secureStorageProvider,
                                       dagger.internal.Provider deviceIdProvider,
                                       dagger.internal.Provider authConfigProvider,
                                       dagger.internal.Provider baseAppInterfaceProvider) {
        this.preferencesProvider = preferencesProvider;
        this.jwtHandlerProvider = jwtHandlerProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.authConfigProvider = authConfigProvider;
        this.baseAppInterfaceProvider = baseAppInterfaceProvider;
    }

    /**
     * Static entry point that builds an Auth0Authentication from ready instances without any
     * provider, for callers that already hold the dependencies; it passes them through in
     * parameter order.
     */
    public static Auth0Authentication newInstance(SharedPreferences preferences,
                                                  JWTIdentityUtil jwtHandler,
                                                  FeatureFlagStore featureToggles,
                                                  EncryptedCredentialsReader secureStorage,
                                                  InstallationIdFetcher deviceId,
                                                  AuthConfigReader authConfig,
                                                  BaseAppInterface baseAppInterface) {
        return new Auth0Authentication(
                preferences,
                jwtHandler,
                featureToggles,
                secureStorage,
                deviceId,
                authConfig,
                baseAppInterface);
    }
}
