/*
 * Holds the arguments for one of two composable screens and replays them when invoked with a
 * Composer: kind 0 calls FrequencyScreen.Content and kind 1 calls SelmeZoScreen.SelmeZoContent.
 * The constructor that is chosen sets kind and fills the same shared Object fields with values of
 * different types. Each field's real type therefore depends on kind, and invoke casts the fields
 * back in the order they were stored.
 */
package app.directdebit;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.NfcAvailability;
import app.ui2.SelmeZoScreen;
import app.benefits.header.AnalyticsTracker;
import app.onboarding.PriteRixViewModel2;

import au.com.valdevan.features.card.data.model.SelmeZoData;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind 0 renders the frequency screen, any other kind the address confirmation screen
public final class ComposableFormContent implements Function2 {
    /**
     * Field names match the kind 0 layout; under kind 1, state holds the NavController, onDismiss
     * the FragmentManager, onConfirm the FragmentActivity, onRetry the view model, onEdit the NFC
     * availability, onSelect the tracker, onCallback the string and address the SelmeZoData.
     */
    public final Object state;
    public final Object onDismiss;
    public final Object onConfirm;
    public final Object onRetry;
    public final Object onEdit;
    public final Object onSelect;
    public final Object onCallback;
    public final boolean enabled;
    public final boolean loading;
    public final Object address;
    public final int flags;
    public final int kind;

    /**
     * Kind 1 constructor; its argument order must mirror the casts in the default branch of
     * invoke, or invoke throws a ClassCastException.
     */
    public ComposableFormContent(androidx.navigation.NavController navController, FragmentManager fragmentManager, FragmentActivity fragmentActivity,
                                 PriteRixViewModel2 priteRixViewModel2, NfcAvailability nfcAvailability, AnalyticsTracker analyticsTracker, String string, boolean enabled, boolean loading, SelmeZoData selmeZoData, int flags) {
        super();
        this.kind = 1;
        this.state = navController;
        this.onDismiss = fragmentManager;
        this.onConfirm = fragmentActivity;
        this.onRetry = priteRixViewModel2;
        this.onEdit = nfcAvailability;
        this.onSelect = analyticsTracker;
        this.onCallback = string;
        this.enabled = enabled;
        this.loading = loading;
        this.address = selmeZoData;
        this.flags = flags;
    }

    /**
     * Kind 0 constructor; here address holds a Modifier, not an address.
     */
    public ComposableFormContent(DirectDebitFrequencyState state, boolean enabled, boolean loading,
                                 Function0 onDismiss, Function0 onConfirm, Function0 onRetry,
                                 Function0 onEdit, Function0 onSelect, Function1 onCallback,
                                 Modifier address, int flags) {
        super();
        this.kind = 0;
        this.state = state;
        this.enabled = enabled;
        this.loading = loading;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.onEdit = onEdit;
        this.onSelect = onSelect;
        this.onCallback = onCallback;
        this.address = address;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                // Bit 0 is set on the stored flags before updateChangedFlags, so a stored value of
                // 4 reaches the screen as a mask built from 5.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 onCallback = (Function1) this.onCallback;
                Modifier modifier = (Modifier) this.address;
                FrequencyScreen.Content((DirectDebitFrequencyState) this.state, this.enabled, this.loading, (Function0) this.onDismiss, (Function0) this.onConfirm, (Function0) this.onRetry, (Function0) this.onEdit, (Function0) this.onSelect, onCallback, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, although the two constructors only set kind to 0
            // or 1.
            default: {
                Composer composer = (Composer) o;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SelmeZoScreen.SelmeZoContent((androidx.navigation.NavController) this.state, (FragmentManager) this.onDismiss, (FragmentActivity) this.onConfirm, (PriteRixViewModel2) this.onRetry, (NfcAvailability) this.onEdit, (AnalyticsTracker) this.onSelect, (String) this.onCallback, this.enabled, this.loading, (SelmeZoData) this.address, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
