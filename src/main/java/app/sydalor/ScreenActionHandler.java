/*
 * Stores the arguments for one composable screen call and replays them when Compose invokes it
 * with a Composer and a change-flag Integer. The fields are untyped slots: the constructor used
 * decides what each slot holds, and invoke casts them back according to kind. Kinds 0, 2, 4 and 5
 * have their own constructors. Kinds 1 and 3 can only come through the general constructor, which
 * takes kind as an argument. Every branch forwards changedFlags with its lowest bit set, by way of
 * updateChangedFlags.
 */
package app.sydalor;

import agr.update.result.AgrUpdateState;

import app.adapter.text.ExtendCoverUiKt;
import app.adapter.text.PlanScreens;
import app.claims.review.DirectDebitBankAccountState;
import app.claims.review.EditState;
import app.ui2.AccountFormKt;
import app.ui2.AlertLevelMapping;
import app.ui2.SelriNiaScreenKt;
import app.ui2.PreferenceScreens;

import au.com.valdevan.domain.model.ActionV2;
import au.com.valdevan.features.mycover.studentextension.ExtendCoverState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content lambda; "kind" selects which screen is rendered.
public final class ScreenActionHandler implements Function2 {
    public final int kind;
    /**
     * The screen state for kinds 0 to 4. For kind 5 it is the first text string.
     */
    public final Object primary;
    /**
     * callback and callbackExtra hold Function0 values for kinds 0 to 4 and ActionV2 values for
     * kind 5.
     */
    public final Object callback;
    public final Object callbackExtra;
    /**
     * Holds a Function0, a Function1 or a String, depending on which constructor filled it.
     */
    public final Object onSecondary;
    public final Object onTertiary;
    public final Function1 onAction;
    /**
     * The Modifier handed on to whichever screen is rendered.
     */
    public final androidx.compose.ui.Modifier state;
    /**
     * The caller's Compose change bits, sent again with bit 0 set on every invoke.
     */
    public final int changedFlags;

    /**
     * General constructor with an explicit kind, and the only route to kinds 1 and 3. Their
     * branches read callback, callbackExtra, onSecondary and onTertiary as Function0.
     */
    public ScreenActionHandler(Object primary, Function0 callback, Function0 callbackExtra, Function0 onSecondary, Function0 onTertiary, Function1 onAction, androidx.compose.ui.Modifier state, int changedFlags, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.callback = callback;
        this.callbackExtra = callbackExtra;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onAction = onAction;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0: onAction, onSecondary and onTertiary are all Function1 here.
     */
    public ScreenActionHandler(MarketingPromptState primary, Function1 onAction, Function1 onSecondary, Function1 onTertiary, Function0 callback, androidx.compose.ui.Modifier state, Function0 callbackExtra, int changedFlags) {
        this.kind = 0;
        this.primary = primary;
        this.onAction = onAction;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.callback = callback;
        this.state = state;
        this.callbackExtra = callbackExtra;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2: the same slot types as kind 0, but the state is an EditState and the Modifier goes
     * after callbackExtra.
     */
    public ScreenActionHandler(EditState primary, Function1 onAction, Function1 onSecondary, Function1 onTertiary, Function0 callback, Function0 callbackExtra, androidx.compose.ui.Modifier state, int changedFlags) {
        this.kind = 2;
        this.primary = primary;
        this.onAction = onAction;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.callback = callback;
        this.callbackExtra = callbackExtra;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 4: callback, callbackExtra, onSecondary and onTertiary are Function0, and only onAction
     * is Function1.
     */
    public ScreenActionHandler(AgrUpdateState primary, Function0 callback, Function0 callbackExtra, Function1 onAction, Function0 onSecondary, Function0 onTertiary, androidx.compose.ui.Modifier state, int changedFlags) {
        this.kind = 4;
        this.primary = primary;
        this.callback = callback;
        this.callbackExtra = callbackExtra;
        this.onAction = onAction;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 5: Strings go into onSecondary and onTertiary, and ActionV2 values go into callback and
     * callbackExtra. Only the default branch casts these back.
     */
    public ScreenActionHandler(String primary, String onSecondary, String onTertiary, Function1 onAction, androidx.compose.ui.Modifier state, ActionV2 callback, ActionV2 callbackExtra, int changedFlags) {
        this.kind = 5;
        this.primary = primary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onAction = onAction;
        this.state = state;
        this.callback = callback;
        this.callbackExtra = callbackExtra;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                // OR 1 sets the lowest bit before updateChangedFlags. For example, changedFlags 6
                // is passed in as 7.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                androidx.compose.ui.Modifier state = this.state;
                // The local names differ from the fields. The screen gets this.onAction, then
                // this.onSecondary, then this.onTertiary as its second to fourth arguments.
                Function1 onAction = (Function1) this.onSecondary;
                Function1 onSecondary = (Function1) this.onTertiary;
                Function0 callback = (Function0) this.callback;
                Function0 callbackExtra = (Function0) this.callbackExtra;
                // The Modifier goes sixth, before callbackExtra, which matches the order of the
                // kind 0 constructor.
                PreferenceScreens.PreferencesScreen(((MarketingPromptState) this.primary), this.onAction, onAction, onSecondary, callback, state, callbackExtra, composer, changed);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // primary must be a DirectDebitBankAccountState, or the cast throws.
                SelriNiaScreenKt.SelriNiaContent((DirectDebitBankAccountState) this.primary, (Function0) this.callback, (Function0) this.callbackExtra, (Function0) this.onSecondary, (Function0) this.onTertiary, this.onAction, this.state, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 callbackExtra2 = (Function0) this.callbackExtra;
                // Argument order: state, onAction, onSecondary, onTertiary, callback,
                // callbackExtra, then the Modifier.
                AccountFormKt.accountForm(((EditState) this.primary), this.onAction, (Function1) this.onSecondary, (Function1) this.onTertiary, (Function0) this.callback, callbackExtra2, this.state, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int changed4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // primary must be an ExtendCoverState, and every slot except onAction must be a
                // Function0.
                ExtendCoverUiKt.ExtendCoverContent((ExtendCoverState) this.primary, (Function0) this.callback, (Function0) this.callbackExtra, (Function0) this.onSecondary, (Function0) this.onTertiary, this.onAction, this.state, composer4, changed4);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int changed5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // onAction goes third, between callbackExtra and onSecondary.
                PlanScreens.PlanScreen(((AgrUpdateState) this.primary), (Function0) this.callback, (Function0) this.callbackExtra, this.onAction, (Function0) this.onSecondary, (Function0) this.onTertiary, this.state, composer5, changed5);
                return Unit.INSTANCE;
            // Any kind outside 0 to 4 lands here. A general-constructor object with such a kind
            // would fail on the String casts.
            default:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int changed6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String primaryText = (String) this.primary;
                String secondaryText = (String) this.onSecondary;
                String tertiaryText = (String) this.onTertiary;
                ActionV2 primaryAction = (ActionV2) this.callback;
                ActionV2 secondaryAction = (ActionV2) this.callbackExtra;
                Function1 actionHandler = this.onAction;
                // The Modifier goes before the two ActionV2 values, unlike the order in which they
                // were stored.
                AlertLevelMapping.renderAlert(primaryText, secondaryText, tertiaryText, actionHandler, this.state, primaryAction, secondaryAction, composer6, changed6);
                return Unit.INSTANCE;
        }
    }
}
