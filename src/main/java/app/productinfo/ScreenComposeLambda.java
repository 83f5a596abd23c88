/*
 * Restarts one of nineteen screens, dialogs or form pieces chosen by kind, ranging from support
 * and disclaimer-style dialogs to payment, direct debit, cover extension and fragment-host
 * screens. Four untyped slots hold the captured arguments, and each branch casts them to the
 * callee's types, so the slot a constructor fills must be the slot its kind reads. The three typed
 * constructors fix kinds 6, 15 and 12 and store arguments where those branches expect them, while
 * the generic constructor accepts any kind. Every branch normalizes changed with its lowest bit
 * set and returns Unit.
 */
package app.productinfo;

import app.adapter.text.AgrUpdateScreenKt;
import app.adapter.text.ExtendCoverRouteKt;
import app.adapter.text.MakePaymentRoute;
import app.adapter.text.PaymentComposables;
import app.bridelin.BrideLinScreenKt;
import app.benefits.header.AnalyticsTracker;
import app.benefits.header.NavigationHandler;
import app.dialogs.DialogManager;
import app.directdebit.card.CardPaymentViewModel;
import app.directdebit2.DirectDebitLandingViewModel;
import app.fragmenthost.FragmentHostScreenKt;
import app.fragmenthost.FragmentHostViewModel;
import app.learnmore.LinkableTextContent;
import app.model.ModelStore;
import app.modifier.Modifier;
import androidx.navigation.NavController;
import app.navigation2.AnchoredButtonData;
import app.navigation4.DeepLinkRouter;
import app.navigation4.GlobalNavigationHandler;
import app.permission.PermissionState;
import app.sydalor.MarketingPromptViewModel;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUpdater;
import app.support.ProductInfoScreenKt;
import app.support.SearchBarComposables;
import app.support.SupportDialogKt;
import app.ui.BraintreePaymentHandler;
import app.ui.cards2.ScrollStateBinder;
import app.units.DpValue;
import app.ui2.AccountFieldState;
import app.ui2.AccountFormKt;
import app.ui2.CallableArgumentChecks;
import app.ui2.DirectDebitScreen;
import app.ui2.DocumentComposablesKt;
import app.ui2.IconLabelRow;
import app.ui2.PaymentMethodScreen;
import app.ui2.PreferenceScreens;
import app.ui2.PushOptInScreenKt;
import app.ui2.ViewModelComposer;

import agr.update.result.AgrUpdateViewModel;

import au.com.valdevan.common.composable.GenericDetailData;
import au.com.valdevan.common.composable.LinkableTextData;
import au.com.valdevan.domain.model.feed.SearchBar;
import au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel;
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda whose target screen is chosen by kind; changed carries the caller's change flags.
public final class ScreenComposeLambda implements Function2 {
    /**
     * Kinds 0 to 17 each have their own branch. Any other value, including negatives, goes to the
     * FragmentHostScreen branch.
     */
    public final int kind;
    public final int changed;
    /**
     * What each slot means depends on the kind. For example, kind 12 keeps the NavController in
     * third and a string in first.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 6. The slots are filled so that invoke can pass first, fourth, second, third in the
     * callee's parameter order.
     */
    public ScreenComposeLambda(PermissionState first, Function0 fourth, Modifier second, Function0 third, int changed) {
        this.kind = 6;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Kind 15. Second holds the Function1 callback and third the modifier, matching how the kind
     * 15 branch reads them.
     */
    public ScreenComposeLambda(SearchBar first, Function1 second, Function0 fourth, Modifier third, int changed) {
        this.kind = 15;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }

    /**
     * In the generic form, the arguments fill first to fourth in order and i2 picks the kind. The
     * caller must already order them as the chosen branch reads them; for kind 0, first to third
     * must be Strings and fourth a Function0.
     */
    public ScreenComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
    }

    /**
     * Kind 12. The NavController goes into third, leaving first and second for the two strings
     * that the branch passes after it.
     */
    public ScreenComposeLambda(NavController third, String first, String second, MakePaymentViewModel fourth, int changed) {
        this.kind = 12;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The Composer is cast once, before the switch, for all branches. The second invoke
        // argument is never read.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // changed | 1 sets the lowest change bit before ComposerUpdater.updateChangedFlags
                // normalizes it, following the Compose restart convention. Every branch uses the
                // same expression.
                SupportDialogKt.SupportDialog((String) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 1:
                ProductInfoScreenKt.ProductInfoScreen((ProductInfoViewModel) this.first, (NavController) this.second, (DeepLinkRouter) this.third, (AnalyticsTracker) this.fourth, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 2:
                PushOptInScreenKt.PermissionContent((MarketingPromptViewModel) this.first, (GlobalNavigationHandler) this.second, (NavigationHandler) this.third, (AnalyticsTracker) this.fourth, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 3:
                BrideLinScreenKt.ChecklistSection((String) this.first, (String) this.second, (String) this.third, (Modifier) this.fourth, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 4:
                // The locals only reorder the reads. DocumentList still receives first, second,
                // third, fourth in slot order.
                ModelStore modelStore = (ModelStore) this.first;
                Modifier modifier = (Modifier) this.third;
                Function0 function0 = (Function0) this.fourth;
                DocumentComposablesKt.DocumentList(modelStore, (List) this.second, modifier, function0, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 5:
                LinkableTextData linkableTextData = (LinkableTextData) this.first;
                Modifier modifier2 = (Modifier) this.third;
                Function0 function02 = (Function0) this.fourth;
                LinkableTextContent.LinkableTextContent(linkableTextData, (Function1) this.second, modifier2, function02, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 6:
                PermissionState permissionState = (PermissionState) this.first;
                Modifier modifier3 = (Modifier) this.second;
                Function0 function03 = (Function0) this.third;
                Function0 function04 = (Function0) this.fourth;
                // Fourth is passed before second and third, mirroring the kind 6 constructor,
                // which stored the callee's second argument in fourth.
                ViewModelComposer.Compose(permissionState, function04, modifier3, function03, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 7:
                String str = (String) this.first;
                Function1 function1 = (Function1) this.third;
                Modifier modifier4 = (Modifier) this.fourth;
                // Kind 7 expects an AccountFieldState in second, while kind 8 expects a
                // CallableArgumentChecks there. The two text-field kinds cannot be swapped without
                // changing what is stored.
                AccountFormKt.accountTextField(str, (AccountFieldState) this.second, function1, modifier4, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 8:
                AccountFormKt.bsbTextField((String) this.first, (CallableArgumentChecks) this.second, (Function1) this.third, (Modifier) this.fourth, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 9:
                PaymentMethodScreen.PaymentMethodContent((CardPaymentViewModel) this.first, (BraintreePaymentHandler) this.second, (NavController) this.third, (DialogManager) this.fourth, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 10:
                GenericDetailData genericDetailData = (GenericDetailData) this.third;
                DirectDebitLandingViewModel directDebitLandingViewModel = (DirectDebitLandingViewModel) this.fourth;
                // Kind 10 reads the NavController from first, whereas kinds 9 and 12 read it from
                // third.
                DirectDebitScreen.DirectDebitContent((NavController) this.first, (AnalyticsTracker) this.second, genericDetailData, directDebitLandingViewModel, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 11:
                PaymentComposables.PaymentSummaryCard((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 12:
                String policyNumber = (String) this.first;
                String str2 = (String) this.second;
                MakePaymentViewModel makePaymentViewModel = (MakePaymentViewModel) this.fourth;
                // The branch passes third, first, second, fourth, which is the order the kind 12
                // constructor received its arguments.
                MakePaymentRoute.MakePaymentContent((NavController) this.third, policyNumber, str2, makePaymentViewModel, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 13:
                NavController navController = (NavController) this.third;
                ExtendCoverViewModel extendCoverViewModel = (ExtendCoverViewModel) this.fourth;
                // Second is cast to Boolean, so a null stored there reaches ExtendCoverRoute as
                // null rather than failing the cast.
                ExtendCoverRouteKt.ExtendCoverRoute((String) this.first, (Boolean) this.second, navController, extendCoverViewModel, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 14:
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.third;
                AgrUpdateViewModel agrUpdateViewModel = (AgrUpdateViewModel) this.fourth;
                // This kind takes the Function1 callback first and the NavController second, the
                // reverse of kind 1's view-model-then-NavController layout.
                AgrUpdateScreenKt.AgrUpdateContent((Function1) this.first, (NavController) this.second, analyticsTracker, agrUpdateViewModel, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 15:
                Function0 function05 = (Function0) this.fourth;
                Modifier modifier5 = (Modifier) this.third;
                // Passes first, second, fourth, third, matching the kind 15 constructor's
                // parameter order.
                SearchBarComposables.renderSearchBar((SearchBar) this.first, (Function1) this.second, function05, modifier5, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 16:
                PreferenceScreens.DataContent((AnchoredButtonData) this.first, (ScrollStateBinder) this.second, (Modifier) this.third, (DpValue) this.fourth, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
            case 17:
                // The flags are computed before the casts here, which gives the same value as the
                // other branches.
                int updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changed | 1);
                Modifier modifier6 = (Modifier) this.third;
                IconLabelRow.render((String) this.first, (String) this.second, modifier6, (Integer) this.fourth, composer, updateChangedFlags);
                return unit;
            default:
                // The default branch is reached by kind 18 and by any value that has no case
                // above.
                FragmentHostScreenKt.FragmentHostScreen((FragmentHostViewModel) this.first, (NavController) this.second, (androidx.fragment.app.FragmentManager) this.third, (AnalyticsTracker) this.fourth, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }
}
