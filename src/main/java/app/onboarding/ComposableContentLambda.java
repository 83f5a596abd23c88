/*
 * Holds every argument of one SelmeZoSection.Content call so the same call can be replayed later
 * against a new Composer. The constructor only stores values, and invoke casts the composer,
 * derives the flags and renders.
 */
package app.onboarding;

import app.compose.Composer2;
import app.compose.ComposerUpdater;
import app.layout.ViewModifier;
import app.ui2.SelmeZoSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback that calls SelmeZoSection.Content again with the arguments
 * captured when it was built.
 */
public final class ComposableContentLambda implements Function2 {

    public final OnboardingState refreshState;

    public final boolean showBack;

    public final Function0 onBack;

    public final Function0 onDismiss;

    public final Function0 onRetry;

    public final Function0 onConfirm;

    public final Function0 onEditAddress;

    public final ViewModifier modifier;

    /**
     * Changed-flags bitmask from the original call; invoke always ORs in the lowest bit before
     * passing it through ComposerUpdater.updateChangedFlags.
     */
    public final int changed;

    public ComposableContentLambda(
        OnboardingState refreshState,
        boolean showBack,
        Function0 onBack,
        Function0 onDismiss,
        Function0 onRetry,
        Function0 onConfirm,
        Function0 onEditAddress,
        ViewModifier modifier,
        int changed
    ) {
        this.refreshState = refreshState;
        this.showBack = showBack;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onConfirm = onConfirm;
        this.onEditAddress = onEditAddress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The $changed argument passed to invoke is ignored; only the flags captured at build time
        // are used.
        Composer2 composer = (Composer2) $composer;
        // Example: captured flags 6 become 7 after the OR, and that value is what
        // updateChangedFlags receives.
        int i = ComposerUpdater.updateChangedFlags(this.changed | 1);
        SelmeZoSection.Content(
            refreshState,
            showBack,
            onBack,
            onDismiss,
            onRetry,
            onConfirm,
            onEditAddress,
            modifier,
            composer,
            i
        );
        // Returns Unit because Function2 must return an object.
        return Unit.INSTANCE;
    }
}
