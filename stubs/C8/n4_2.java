package C8;

import dagger.internal.Provider;
import dagger.internal.Providers;

/** Hand-on for Dagger's Providers.asDaggerProvider under its shrunk name. */
public final class n4_2 {
    private n4_2() {}

    public static <T> Provider<T> a(javax.inject.Provider<T> provider) {
        return Providers.asDaggerProvider(provider);
    }
}
