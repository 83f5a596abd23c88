/*
 * Holds the arguments for one of six screen composables and calls that screen when invoked with a
 * Composer and an Integer. The variant set by each constructor picks the screen: 0
 * NotificationSettingsScreen, 1 BrideLinScreen, 2 categoryScreen, 3 SelectACategoryScreen, 4
 * ReviewScreen, 5 TaxStatementScreen. Each constructor packs its arguments into the same generic
 * fields in its own order, and invoke casts them back in that variant's order, so a constructor
 * and its case must change together. The Integer argument is only checked for null; each screen
 * gets the stored flags instead.
 */
package app.notifications.settings;

import app.bridelin.BrideLinScreenKt;
import app.bridelin.BrideLinState;
import app.benefits.header.NavigationHandler;
import app.directdebit3.DirectDebitReviewState;
import app.directdebit3.ReviewScreens;
import app.support.NotificationSettingsScreenKt;
import app.raltefen.TaxStatementState;
import app.ui2.SelectACategoryScreenKt;
import app.ui2.TaxStatementComponents;
import claims.selectcategory.CategoryComposables;
import claims.selectcategory.SelectACategoryState;
import claims.selectcategory.SelectACategoryViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsComposableLambda implements Function2 {
    // Selects which composable this instance renders
    public final int variant;
    /**
     * Changed-flag bits captured at construction; every case passes flags | 1 through
     * updateChangedFlags and hands the result to the screen as its last argument, after the
     * Composer.
     */
    public final int flags;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onNavigate;
    /**
     * These Object fields change type by variant, for example slot holds NotificationSettingsState
     * for 0, a Function0 for 1, SelectACategoryState for 2, a Function2 for 3, a Function1 for 4
     * and TaxStatementState for 5, so each read needs the cast that matches the variant.
     */
    public final Object content;
    public final Object trailing;
    /**
     * Holds a Modifier in every variant except 3, where it holds the second Function2 callback.
     */
    public final Object modifier;
    public final Object source;
    public final Object slot;

    /**
     * Variant 1: BrideLinState goes in source, the fourth and fifth callbacks in content and
     * trailing, and the last Function0 in slot; BrideLinScreen receives the Modifier before that
     * slot callback.
     */
    public SettingsComposableLambda(BrideLinState brideLinState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, androidx.compose.ui.Modifier modifier, Function0 function06, int i) {
        this.variant = 1;
        this.source = brideLinState;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.onNavigate = function03;
        this.content = function04;
        this.trailing = function05;
        this.modifier = modifier;
        this.slot = function06;
        this.flags = i;
    }

    /**
     * Variant 0: the Function1 goes in source and NotificationSettingsState in slot, which
     * NotificationSettingsScreen takes just before the Modifier.
     */
    public SettingsComposableLambda(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function0 function05, NotificationSettingsState notificationSettingsState, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 0;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.onNavigate = function03;
        this.content = function04;
        this.source = function1;
        this.trailing = function05;
        this.slot = notificationSettingsState;
        this.modifier = modifier;
        this.flags = i;
    }

    /**
     * Variant 5: TaxStatementState is stored in slot and the Function1 in source;
     * TaxStatementScreen takes that Function1 sixth, right after the content callback.
     */
    public SettingsComposableLambda(TaxStatementState taxStatementState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function0 function05, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 5;
        this.slot = taxStatementState;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.onNavigate = function03;
        this.content = function04;
        this.source = function1;
        this.trailing = function05;
        this.modifier = modifier;
        this.flags = i;
    }

    /**
     * Variant 2: the Function1 given third goes in source and is passed to categoryScreen third as
     * well, between onConfirm and onDismiss.
     */
    public SettingsComposableLambda(SelectACategoryState selectACategoryState, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function0 function05, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 2;
        this.slot = selectACategoryState;
        this.onConfirm = function0;
        this.source = function1;
        this.onDismiss = function02;
        this.onNavigate = function03;
        this.content = function04;
        this.trailing = function05;
        this.modifier = modifier;
        this.flags = i;
    }

    /**
     * Variant 3 takes no Modifier: NavigationHandler goes in trailing, the view model in source
     * and the two Function2 callbacks in slot and modifier, and invoke passes all of them back in
     * constructor order.
     */
    public SettingsComposableLambda(NavigationHandler navigationHandler, SelectACategoryViewModel selectACategoryViewModel, Function0 function0, Function2 function2, Function2 function22, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.variant = 3;
        this.trailing = navigationHandler;
        this.source = selectACategoryViewModel;
        this.onConfirm = function0;
        this.slot = function2;
        this.modifier = function22;
        this.onDismiss = function02;
        this.onNavigate = function03;
        this.content = function04;
        this.flags = i;
    }

    /**
     * Variant 4: DirectDebitReviewState is kept in content and the three Function1 callbacks in
     * source, trailing and slot, which ReviewScreen receives in that order after onNavigate.
     */
    public SettingsComposableLambda(DirectDebitReviewState directDebitReviewState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function1 function13, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 4;
        this.content = directDebitReviewState;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.onNavigate = function03;
        this.source = function1;
        this.trailing = function12;
        this.slot = function13;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The constructors only set values 0 to 5, so default is reached only by variant 5, the
        // tax statement screen.
        switch (this.variant) {
            case 0:
                // obj is cast to Composer in each case, so any other argument type fails with
                // ClassCastException before the screen is called.
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // flags | 1 sets the lowest bit before the update; for example stored flags 6
                // become 7.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NotificationSettingsState notificationSettingsState = (NotificationSettingsState) this.slot;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                NotificationSettingsScreenKt.NotificationSettingsScreen(this.onConfirm, this.onDismiss, this.onNavigate, (Function0) this.content, (Function1) this.source, (Function0) this.trailing, notificationSettingsState, modifier, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.modifier;
                Function0 function0 = (Function0) this.slot;
                BrideLinScreenKt.BrideLinScreen((BrideLinState) this.source, this.onConfirm, this.onDismiss, this.onNavigate, (Function0) this.content, (Function0) this.trailing, modifier2, function0, composer22, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer23 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function02 = (Function0) this.trailing;
                androidx.compose.ui.Modifier modifier3 = (androidx.compose.ui.Modifier) this.modifier;
                CategoryComposables.categoryScreen((SelectACategoryState) this.slot, this.onConfirm, (Function1) this.source, this.onDismiss, this.onNavigate, (Function0) this.content, function02, modifier3, composer23, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer24 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Unlike the other cases, this call takes no Modifier; the slot and modifier
                // fields supply its two Function2 callbacks.
                SelectACategoryScreenKt.SelectACategoryScreen((NavigationHandler) this.trailing, (SelectACategoryViewModel) this.source, this.onConfirm, (Function2) this.slot, (Function2) this.modifier, this.onDismiss, this.onNavigate, (Function0) this.content, composer24, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer25 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 function1 = (Function1) this.slot;
                androidx.compose.ui.Modifier modifier4 = (androidx.compose.ui.Modifier) this.modifier;
                ReviewScreens.ReviewScreen((DirectDebitReviewState) this.content, this.onConfirm, this.onDismiss, this.onNavigate, (Function1) this.source, (Function1) this.trailing, function1, modifier4, composer25, updateChangedFlags5);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer26 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function03 = (Function0) this.trailing;
                androidx.compose.ui.Modifier modifier5 = (androidx.compose.ui.Modifier) this.modifier;
                TaxStatementComponents.TaxStatementScreen((TaxStatementState) this.slot, this.onConfirm, this.onDismiss, this.onNavigate, (Function0) this.content, (Function1) this.source, function03, modifier5, composer26, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
