/*
 * Re-invokes one of eight composable screens with arguments captured at construction, chosen by
 * kind. Each typed constructor fixes the kind for one screen, while the general one takes it from
 * its last argument. The six Object fields are reused across screens, so a field's name does not
 * say what it holds for a given kind. invoke casts each field back to the type its screen expects
 * and forwards the stored changed flags, with the lowest bit set, through updateChangedFlags.
 */
package app.card.policy;

import app.ui2.ComposablesKt;
import app.ui2.DetailsScreenKt;
import app.ui2.ServicesScreenKt;
import app.ui2.TaxStatementComponents;

import app.priterix.PriteRixScreenKt;

import app.bridelin.ServicesState;
import app.directdebit.card.DirectDebitCardState;
import app.directdebit3.ReviewScreens;
import app.payment.selection.DirectDebitSelectionState;
import app.adapter.text.PaymentScreenKt;
import app.ui.cards2.AlertComposables;
import app.raltefen.TaxStatementState;

import au.com.valdevan.domain.model.ActionV2;
import au.com.valdevan.domain.model.alert.AlertType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    /**
     * Values 0 to 6 each select a screen; 7, set by the tax-statement constructor, and any other
     * value fall to the default TaxStatementBody branch.
     */
    public final int kind;
    public final Object assistantConfigRequestProvider;
    public final Object onDocumentProvider;
    public final Object viewModel;
    public final Object onRetryProvider;
    public final Object onCancelDownloadProvider;
    public final Object onAction;
    /**
     * Changed flags captured at construction; invoke ORs in 1 before forwarding them.
     */
    public final int changed;

    /**
     * Kind 4 payment-type content: the Function1 goes into viewModel and the later two Function0
     * values into onRetryProvider and onCancelDownloadProvider, matching the order invoke reads
     * them back.
     */
    public ScreenRenderer(DirectDebitSelectionState directDebitSelectionState, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Modifier modifier, int i) {
        this.kind = 4;
        this.assistantConfigRequestProvider = directDebitSelectionState;
        this.onDocumentProvider = function0;
        this.viewModel = function1;
        this.onRetryProvider = function02;
        this.onCancelDownloadProvider = function03;
        this.onAction = modifier;
        this.changed = i;
    }

    /**
     * Kinds 0, 2 and 6 can only be built here. The fifth argument lands in viewModel, so it must
     * be a Function1 for kind 0, a Function0 for kind 2 and a String for kind 6.
     */
    public ScreenRenderer(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.assistantConfigRequestProvider = obj;
        this.onDocumentProvider = obj2;
        this.onRetryProvider = obj3;
        this.onCancelDownloadProvider = obj4;
        this.viewModel = obj5;
        this.onAction = modifier;
        this.changed = i;
    }

    /**
     * Kind 5 alert: the AlertType is kept in onCancelDownloadProvider and the modifier in
     * onAction.
     */
    public ScreenRenderer(String str, String str2, ActionV2 actionV2, Function1 function1, Modifier modifier, AlertType alertType, int i) {
        this.kind = 5;
        this.assistantConfigRequestProvider = str;
        this.onDocumentProvider = str2;
        this.onRetryProvider = actionV2;
        this.viewModel = function1;
        this.onAction = modifier;
        this.onCancelDownloadProvider = alertType;
        this.changed = i;
    }

    /**
     * Kind 3 date section: the Date sits in onDocumentProvider and the List in onAction, which
     * holds no Modifier for this kind.
     */
    public ScreenRenderer(String str, Date date, String str2, String str3, List list, Function1 function1, int i) {
        this.kind = 3;
        this.assistantConfigRequestProvider = str;
        this.onDocumentProvider = date;
        this.onRetryProvider = str2;
        this.onCancelDownloadProvider = str3;
        this.onAction = list;
        this.viewModel = function1;
        this.changed = i;
    }

    /**
     * Kind 1 services screen: the fourth Function0 goes into assistantConfigRequestProvider, the
     * fifth into onAction and the state into viewModel.
     */
    public ScreenRenderer(Function0 function0, Function0 function02, Function0 function03, Function0 function04, ServicesState servicesState, Function0 function05, int i) {
        this.kind = 1;
        this.onDocumentProvider = function0;
        this.onRetryProvider = function02;
        this.onCancelDownloadProvider = function03;
        this.assistantConfigRequestProvider = function04;
        this.viewModel = servicesState;
        this.onAction = function05;
        this.changed = i;
    }

    /**
     * Kind 7 tax statement body, reached through the default branch of invoke.
     */
    public ScreenRenderer(TaxStatementState taxStatementState, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Modifier modifier, int i) {
        this.kind = 7;
        this.assistantConfigRequestProvider = taxStatementState;
        this.onDocumentProvider = function0;
        this.onRetryProvider = function02;
        this.viewModel = function1;
        this.onCancelDownloadProvider = function03;
        this.onAction = modifier;
        this.changed = i;
    }

    /**
     * Field types are not checked before this point, so arguments that do not fit the kind raise
     * ClassCastException on the first invoke rather than at construction.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                PriteRixScreenKt.PriteRixScreen((PolicyListState) this.assistantConfigRequestProvider, (Function0) this.onDocumentProvider, (Function0) this.onRetryProvider, (Function0) this.onCancelDownloadProvider, (Function1) this.viewModel, (Modifier) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ServicesScreenKt.ServicesScreen((Function0) this.onDocumentProvider, (Function0) this.onRetryProvider, (Function0) this.onCancelDownloadProvider, (Function0) this.assistantConfigRequestProvider, (ServicesState) this.viewModel, (Function0) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ComposablesKt.ChangeCardScreen((DirectDebitCardState) this.assistantConfigRequestProvider, (Function0) this.onDocumentProvider, (Function0) this.onRetryProvider, (Function0) this.onCancelDownloadProvider, (Function0) this.viewModel, (Modifier) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ReviewScreens.DateSection((String) this.assistantConfigRequestProvider, (Date) this.onDocumentProvider, (String) this.onRetryProvider, (String) this.onCancelDownloadProvider, (List) this.onAction, (Function1) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                PaymentScreenKt.PaymentTypeContent((DirectDebitSelectionState) this.assistantConfigRequestProvider, (Function0) this.onDocumentProvider, (Function1) this.viewModel, (Function0) this.onRetryProvider, (Function0) this.onCancelDownloadProvider, (Modifier) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                AlertComposables.showAlert((String) this.assistantConfigRequestProvider, (String) this.onDocumentProvider, (ActionV2) this.onRetryProvider, (Function1) this.viewModel, (Modifier) this.onAction, (AlertType) this.onCancelDownloadProvider, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                DetailsScreenKt.DetailsScreen((String) this.assistantConfigRequestProvider, (String) this.onDocumentProvider, (String) this.onRetryProvider, (String) this.onCancelDownloadProvider, (String) this.viewModel, (Modifier) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                TaxStatementComponents.TaxStatementBody((TaxStatementState) this.assistantConfigRequestProvider, (Function0) this.onDocumentProvider, (Function0) this.onRetryProvider, (Function1) this.viewModel, (Function0) this.onCancelDownloadProvider, (Modifier) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
