/*
 * Resolves one switch preference from the debug settings screen on demand. The index fixed at
 * construction selects a key, the fragment's r0 receives it, and the result is cast to
 * SwitchPreference on every invoke with no caching. Indexes 0 to 17 have their own keys, and
 * everything else, negatives included, lands on the default branch.
 */
package app.debug;

import androidx.preference.SwitchPreference;

import kotlin.jvm.functions.Function0;

public final class NotificationToggleLookup implements Function0 {
    public final int index;
    public final DebugSettingsFragment fragment;

    public NotificationToggleLookup(final DebugSettingsFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // For example, index 12 yields the app hops v3 key, while 18 or -1 reach the default and
        // yield the PMOC mail key.
        switch (this.index) {
            default: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_PMOC_MAIL_ALLOWED);
            }

            // A non-switch preference under the key makes the cast throw ClassCastException; a
            // null result is returned as null.
            case  17: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_SHOW_CONTACT_PREFERRED_METHOD);
            }
            case 16: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_SHOW_CONTACT_MEMBER_SWITCH);
            }
            case 15: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_EDIT_CONTACT_DETAILS);
            }
            case 14: {
                // Indexes 14, 13 and 2 pass string literals instead of DebugSettingsFragment
                // constants, so they must be kept in step with the preference keys by hand.
                return (SwitchPreference)this.fragment.r0("enable_all_features");
            }
            case 13: {
                return (SwitchPreference)this.fragment.r0("allServicesOutageAlert");
            }
            case 12: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_APP_HOPS_V3);
            }
            case 11: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_WAIT_FOR_HAND_OFF_NONCE);
            }
            case 10: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_PRIRIMEX_FEEDBACK);
            }
            case 9: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_PRODUCTS_V3);
            }
            case 8: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_NATIVE_GREENPASS);
            }
            case 7: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_REWARDS_V2);
            }
            case 6: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_CLAIMS_UI_V3);
            }
            case 5: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_MARKETING_PUSH_ENABLED);
            }
            case 4: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_HOME_SCREEN_COMPOSE);
            }
            case 3: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_REFRESH_TOKEN_FAILURE);
            }
            case 2: {
                return (SwitchPreference)this.fragment.r0("serviceOutageAlert");
            }
            case 1: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_NEW_UPDATE_DIRECT_CREDIT);
            }
            case 0: {
                // Adding a switch needs a new case, since an unlisted index silently returns the
                // default key's preference.
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_NEW_UPDATE_DIRECT_DEBIT);
            }
        }
    }
}
