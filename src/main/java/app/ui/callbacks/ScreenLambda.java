/*
 * A two-argument callback taking a Composer and an Integer that re-enters one of nineteen
 * composable calls chosen by variant: cases 0 to 17 and a default. Three slots, first, second and
 * third, hold whatever the chosen composable needs and are cast back to its parameter types on
 * each call, so the objects given at construction must match the variant. Every branch ignores the
 * Integer's value, ORs 1 into the stored changed flags, passes the result through
 * RecomposeScopeImplKt.updateChangedFlags, and hands it with the Composer to the target. The
 * second constructor fills second with a NavController, as the casts of variants 0, 5, 6, 8, 17
 * and the default expect.
 */
package app.ui.callbacks;

import app.support.AddressFormHost;
import app.support.NotificationSettingsContent;
import app.support.SearchBarComposables;
import app.support.GreetingSectionKt;

import app.ui2.DocumentComposablesKt;
import app.ui2.SwitcherUiHelpers;
import app.ui2.TransitionScreens;
import app.ui2.InvalidFileError;
import app.ui2.ComposeLayouts;
import app.ui2.BankAccountFormFields;
import app.ui2.AccountSwitcherScreen;
import app.ui2.PreferenceScreens;
import app.ui2.TextAndTriggerUtils;

import app.adapter.text.DirectDebitScreens;
import app.adapter.text.PullRefreshContent;
import app.adapter.text.PaymentScreenKt2;
import app.adapter.text.FetchScreenKt;

import au.com.valdevan.domain.model.feed.GreetingContent;
import au.com.valdevan.domain.model.feed.SearchBar;
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel;

import app.productinfo.SearchComposables;

import app.notifications.settings.NotificationSettingsState;

import app.navigation4.GlobalNavigationHandler;

import app.benefits.header.NavigationHandler;
import app.benefits.header.ActionListener;
import app.benefits.header.AnalyticsTracker;

import app.navigation2.StateViewModel;

import app.ui.cards2.ButtonItem;

import app.claims.review.DirectDebitBankAccountViewModel;

import app.payment.selection.PaymentSelectionViewModel;

import app.payments.history.SectionsData;

import app.payments2.PaymentViewModel;

import app.account.menu.HomeNavigator;

import app.raltefen.RalteFenViewModel;

import app.memberdetail.MemberDetailViewModel;

import app.dialog.DialogManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int variant;
    /**
     * Flags captured when this lambda was built; each call ORs in 1 first. For example, a stored 6
     * reaches updateChangedFlags as 7, and a stored 0 as 1.
     */
    public final int changedFlags;
    /**
     * These three are untyped; each variant casts them to its own parameter types, and a mismatch
     * throws ClassCastException at invoke time.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order is first, second, third, then the changed flags, then the variant.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changedFlags = i;
    }

    /**
     * navController lands in second and obj in first, even though navController comes first in the
     * list; stateViewModel goes to third.
     */
    public ScreenLambda(androidx.navigation.NavController navController, Object obj, StateViewModel stateViewModel, int i, int i2) {
        this.variant = i2;
        this.second = navController;
        this.first = obj;
        this.third = stateViewModel;
        this.changedFlags = i;
    }

    /**
     * Each branch unboxes the Integer without using it. A non-Integer second argument throws
     * ClassCastException, and a null one throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Variant 0: first is the EditAddressViewModel, second the NavController, third
                // the DialogManager.
                AddressFormHost.AddressFormScreen((EditAddressViewModel) this.first, (androidx.navigation.NavController) this.second, (DialogManager) this.third, (androidx.compose.runtime.Composer) obj, flags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str = (String) this.first;
                // The composables in variants 1, 3, 9, 10, 11 and 17 take one more int after the
                // flags, and each receives 0.
                SearchComposables.MarkdownLinkText(str, (androidx.compose.ui.Modifier) this.second, (Function1) this.third, (androidx.compose.runtime.Composer) obj, flags2, 0);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Variant 2's second slot holds a GlobalNavigationHandler rather than a
                // NavController.
                NotificationSettingsContent.show((NotificationSettingsState) this.first, (GlobalNavigationHandler) this.second, (NavigationHandler) this.third, (androidx.compose.runtime.Composer) obj, flags3);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                int flags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Variants 3 and 4 both keep a Modifier in second and a Painter in third; only
                // first differs, a String for 3 and a List for 4.
                DocumentComposablesKt.TitledSection((String) this.first, (androidx.compose.ui.Modifier) this.second, (androidx.compose.ui.graphics.painter.Painter) this.third, (androidx.compose.runtime.Composer) obj, flags4, 0);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                int flags5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SwitcherUiHelpers.SwitcherItemList((List) this.first, (androidx.compose.ui.Modifier) this.second, (androidx.compose.ui.graphics.painter.Painter) this.third, (androidx.compose.runtime.Composer) obj, flags5);
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                int flags6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Variants 5 and 6 follow the layout of variant 0: a view model first, the
                // NavController second, the DialogManager third.
                TransitionScreens.EditTransitionContent((DirectDebitBankAccountViewModel) this.first, (androidx.navigation.NavController) this.second, (DialogManager) this.third, (androidx.compose.runtime.Composer) obj, flags6);
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                int flags7 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PaymentScreenKt2.showPaymentScreen((PaymentSelectionViewModel) this.first, (androidx.navigation.NavController) this.second, (DialogManager) this.third, (androidx.compose.runtime.Composer) obj, flags7);
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                int flags8 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Variant 7 takes PaddingValues first and SectionsData third.
                PullRefreshContent.screenContent((androidx.compose.foundation.layout.PaddingValues) this.first, (androidx.compose.ui.Modifier) this.second, (SectionsData) this.third, (androidx.compose.runtime.Composer) obj, flags8);
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).intValue();
                int flags9 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Fields are passed out of order here: second, the NavController, goes first to
                // showFetchScreen, followed by first, then third.
                FetchScreenKt.showFetchScreen((androidx.navigation.NavController) this.second, (ActionListener) this.first, (PaymentViewModel) this.third, (androidx.compose.runtime.Composer) obj, flags9);
                return Unit.INSTANCE;
            case 9:
                ((Integer) obj2).intValue();
                int flags10 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str2 = (String) this.second;
                DirectDebitPaymentViewModel directDebitPaymentViewModel = (DirectDebitPaymentViewModel) this.third;
                // Variant 9 keeps a Function1 in first and the String in second, the reverse of
                // variant 1's String-first layout.
                DirectDebitScreens.DirectDebitContent((Function1) this.first, str2, directDebitPaymentViewModel, (androidx.compose.runtime.Composer) obj, flags10, 0);
                return Unit.INSTANCE;
            case 10:
                ((Integer) obj2).intValue();
                int flags11 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Variants 10 and 11 both put the Modifier last, in third.
                GreetingSectionKt.GreetingSection((GreetingContent) this.first, (Function1) this.second, (androidx.compose.ui.Modifier) this.third, (androidx.compose.runtime.Composer) obj, flags11, 0);
                return Unit.INSTANCE;
            case 11:
                ((Integer) obj2).intValue();
                int flags12 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SearchBarComposables.renderSearchBar((SearchBar) this.first, (Function0) this.second, (androidx.compose.ui.Modifier) this.third, (androidx.compose.runtime.Composer) obj, flags12, 0);
                return Unit.INSTANCE;
            case 12:
                ((Integer) obj2).intValue();
                int flags13 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Variant 12 casts third to Function3.
                PreferenceScreens.ItemList((List) this.first, (Function0) this.second, (kotlin.jvm.functions.Function3) this.third, (androidx.compose.runtime.Composer) obj, flags13);
                return Unit.INSTANCE;
            case 13:
                ((Integer) obj2).intValue();
                int flags14 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str3 = (String) this.first;
                TextAndTriggerUtils.StyledText(str3, (androidx.compose.ui.text.TextStyle) this.second, (androidx.compose.ui.Modifier) this.third, (androidx.compose.runtime.Composer) obj, flags14);
                return Unit.INSTANCE;
            case 14:
                ((Integer) obj2).intValue();
                int flags15 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Variants 14 and 15 both call into InvalidFileError with different slot types:
                // ButtonItem, String and Function1 for 14, and two Strings and a Function0 for 15.
                InvalidFileError.ButtonRow((ButtonItem) this.first, (String) this.second, (Function1) this.third, (androidx.compose.runtime.Composer) obj, flags15);
                return Unit.INSTANCE;
            case 15:
                ((Integer) obj2).intValue();
                int flags16 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                InvalidFileError.ErrorMessage((String) this.first, (String) this.second, (Function0) this.third, (androidx.compose.runtime.Composer) obj, flags16);
                return Unit.INSTANCE;
            case 16:
                ((Integer) obj2).intValue();
                int flags17 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Both outer slots hold ComposableLambda values, with a Modifier between them.
                ComposeLayouts.LayoutWithContent((androidx.compose.runtime.internal.ComposableLambda) this.first, (androidx.compose.ui.Modifier) this.second, (androidx.compose.runtime.internal.ComposableLambda) this.third, (androidx.compose.runtime.Composer) obj, flags17);
                return Unit.INSTANCE;
            case 17:
                ((Integer) obj2).intValue();
                int flags18 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeNavigator homeNavigator = (HomeNavigator) this.first;
                RalteFenViewModel ralteFenViewModel = (RalteFenViewModel) this.third;
                // As in variant 8, second is passed first, so the call order is second, first,
                // third.
                BankAccountFormFields.AccountSwitcherScreen((androidx.navigation.NavController) this.second, homeNavigator, ralteFenViewModel, (androidx.compose.runtime.Composer) obj, flags18, 0);
                return Unit.INSTANCE;
            // Any variant outside 0 to 17 lands here and expects a MemberDetailViewModel, a
            // NavController and an AnalyticsTracker.
            default:
                ((Integer) obj2).intValue();
                int flags19 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AccountSwitcherScreen.AccountSwitcherContent((MemberDetailViewModel) this.first, (androidx.navigation.NavController) this.second, (AnalyticsTracker) this.third, (androidx.compose.runtime.Composer) obj, flags19);
                return Unit.INSTANCE;
        }
    }
}
