package app.holder;

/** The security providers tried, in this order, for a thread's SecureRandom. */
public final class SecurityProviderNames {
    public static final String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
}
