/*
 * Resolves one preference from the debug settings screen lazily. The index chosen at construction
 * picks a key, the key is passed to the fragment's r0, and the result is cast to SwitchPreference
 * on each invoke. Nothing is cached, so every call repeats the lookup. Indexes 0 to 28 each map to
 * their own key, and any other value, negatives included, falls through to the default branch.
 */
package app.debug;

import androidx.preference.SwitchPreference;

import kotlin.jvm.functions.Function0;

public final class FeatureToggleLookup implements Function0 {
    /**
     * Fixed selector for the switch below; for example 24 yields the caching key and 0 the claims
     * v2 experiment key.
     */
    public final int index;
    /**
     * Fragment whose r0 receives the key, held for the life of this lambda.
     */
    public final DebugSettingsFragment fragment;

    public FeatureToggleLookup(final DebugSettingsFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The cases are listed from 28 down to 0 after the default, but that order has no effect
        // on matching; only the value of index does.
        switch (this.index) {
            default: {
                // Reached for any index outside 0 to 28, such as 29 or -1, and all of these return
                // the new payments overview switch.
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_NEW_PAYMENTS_OVERVIEW);
            }

            case  28: {
                // The cast to SwitchPreference throws ClassCastException if r0 returns some other
                // type, while a null result passes through as null.
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_AUTHENTICATED_ASSISTANT);
            }
            case 27: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_CLAIMS_ETA);
            }
            case 26: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_AGR_CHANGES);
            }
            case 25: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_APPHOPS_V2);
            }
            case 24: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_CACHING);
            }
            case 23: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_INCLUDE_DRAFT_CONTENT);
            }
            case 22: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_NETWORK_LOGGING);
            }
            case 21: {
                // This key and the one for index 10 are string literals rather than
                // DebugSettingsFragment constants, so renaming a constant will not reach them.
                return (SwitchPreference)this.fragment.r0("override_api_toggles");
            }
            case 20: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_NOTIFICATIONS);
            }
            case 19: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_INBOX_COMMUNICATION);
            }
            case 18: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_AUTHENTICATED_VOICE_CALL);
            }
            case 17: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_CLAIMS);
            }
            case 16: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_SEAMLESS_APP_HOPS);
            }
            case 15: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_DARK_MODE);
            }
            case 14: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_TAX_STATEMENTS);
            }
            case 13: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_USABILLA);
            }
            case 12: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_STUDENT_EXTENSION);
            }
            case 11: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_CAMERA_IMAGE_RESIZE);
            }
            case 10: {
                return (SwitchPreference)this.fragment.r0("memory_leak_detection");
            }
            case 9: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_CONTACT_ADDRESS_EDIT);
            }
            case 8: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_REPLACEMENT_CARD_ADDRESS_EDITING);
            }
            case 7: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_CARD_ORDERING);
            }
            case 6: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_DIGITAL_WALLET);
            }
            case 5: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ASYNC_UPDATE_PAYMENT);
            }
            case 4: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_PAYMENT_SAVING_ALERTS);
            }
            case 3: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_BYPASS_DIRECT_CREDIT_CHECKS);
            }
            case 2: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_PAYMENTS);
            }
            case 1: {
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_NEW_ORDER_CARD);
            }
            case 0: {
                // Adding a switch needs a new case, because an unlisted index silently resolves
                // through the default branch instead.
                return (SwitchPreference)this.fragment.r0(DebugSettingsFragment.KEY_ENABLE_CLAIMS_V2_EXP);
            }
        }
    }
}
