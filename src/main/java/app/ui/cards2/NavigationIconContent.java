/*
 * Captures every argument of a RetryErrorContentKt.RetryErrorContent call and repeats that call
 * with the same values when invoked with a composer.
 */
package app.ui.cards2;

import app.benefits.header.RetryPolicy;

import app.ui2.RetryErrorContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationIconContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int titleRes;
    public final String contentDescription;
    public final int iconRes;
    /**
     * tint and badge are boxed Integer values, and they are passed on with no null check.
     */
    public final Integer tint;
    public final Integer badge;
    public final RetryPolicy iconSpec;
    public final Function0 onClick;
    public final int changedBits;
    /**
     * defaultBits is the last argument of RetryErrorContent and comes after the flags.
     */
    public final int defaultBits;

    public NavigationIconContent(androidx.compose.ui.Modifier modifier, int titleRes, String contentDescription, int iconRes, Integer tint, Integer badge, RetryPolicy iconSpec, Function0 onClick, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.contentDescription = contentDescription;
        this.iconRes = iconRes;
        this.tint = tint;
        this.badge = badge;
        this.iconSpec = iconSpec;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Number) changedValue).intValue();
        // The incoming mask is unused. The flags are rebuilt from the stored changedBits with bit
        // 0 set, and defaultBits goes through as given.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        Function0 currentOnClick = onClick;
        int currentDefaults = defaultBits;
        RetryErrorContentKt.RetryErrorContent(modifier, titleRes, contentDescription, iconRes, tint, badge, iconSpec, currentOnClick, composer, updatedFlags, currentDefaults);
        return Unit.INSTANCE;
    }
}
