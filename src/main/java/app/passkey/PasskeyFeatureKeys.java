/*
 * Two Play services Feature descriptors, both at version 1, that name the user-verifying platform
 * authenticator checks, one with a credential and one without.
 */
package app.passkey;

import com.google.android.gms.common.Feature;

public abstract class PasskeyFeatureKeys {
    public static final Feature platformAuthenticatorForCredentialKey = new Feature("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final Feature platformAuthenticatorKey = new Feature("is_user_verifying_platform_authenticator_available", 1L);
}
