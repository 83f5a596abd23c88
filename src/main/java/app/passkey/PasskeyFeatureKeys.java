package app.passkey;

import features.ApiFeature;

/**
 * Shared keys for the two user-verifying platform authenticator availability checks.
 */
public abstract class PasskeyFeatureKeys {
    public static final ApiFeature platformAuthenticatorForCredentialKey = new ApiFeature("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final ApiFeature platformAuthenticatorKey = new ApiFeature("is_user_verifying_platform_authenticator_available", 1L);
}
