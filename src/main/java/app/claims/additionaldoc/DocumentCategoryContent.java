/*
 * Draws a top app bar through ActionButtonLayout.render in one of two modes, chosen by which
 * constructor built the object. Kind 0 titles the bar with the document's category and fills its
 * actions with an overflow menu. Kind 1 either draws a caller-supplied composable lambda or builds
 * a bar from a WebViewState, picking the back icon from the state's navigation action. Both modes
 * share the untyped fields menuItem, secondary and primary, and invoke casts them according to
 * kind.
 */
package app.claims.additionaldoc;

import au.com.valdevan.common.composable.OverflowMenuItem;
import au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentData;

import app.ui.callbacks.ComposeContentLambda;

import app.ui.cards2.CardSize;

import app.ui2.ActionButtonLayout;
import app.ui2.ArrowBackIcons;
import app.ui2.ComposeDefaults;
import app.ui2.ExceptionMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.auth0.IncludedLayouts;

import app.hops2.ActionSwitchMap;
import app.hops2.DomainConfig;
import app.hops2.NavigationAction;
import app.hops2.WebViewState;

public final class DocumentCategoryContent implements Function2 {
    /**
     * An OverflowMenuItem for kind 0, but a Function1 handed to the web view actions for kind 1.
     */
    public final Object menuItem;
    public final Function0 onClick;
    /**
     * A Function0 given to the overflow menu for kind 0, but the WebViewState for kind 1.
     */
    public final Object secondary;
    public final IncludedLayouts content;
    /**
     * AdditionalDocumentData for kind 0; for kind 1, a ComposableLambda that may be null, and null
     * selects the built-in bar.
     */
    public final Object primary;
    /**
     * Only 0 or 1 is ever set, and the typed invoke casts the shared fields according to it, so a
     * field of the wrong type would throw ClassCastException.
     */
    public final int kind;

    public DocumentCategoryContent(AdditionalDocumentData additionalDocumentData, Function0 function0, IncludedLayouts c, OverflowMenuItem overflowMenuItem, Function0 function02) {
        this.kind = 0;
        this.primary = additionalDocumentData;
        this.onClick = function0;
        this.content = c;
        this.menuItem = overflowMenuItem;
        this.secondary = function02;
    }

    public DocumentCategoryContent(androidx.compose.runtime.internal.ComposableLambda composableLambda, WebViewState webViewState, Function0 function0, IncludedLayouts c, Function1 function1) {
        this.kind = 1;
        this.primary = composableLambda;
        this.secondary = webViewState;
        this.onClick = function0;
        this.content = c;
        this.menuItem = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing; the kind only matters inside the typed invoke.
        switch (this.kind) {
            case 0:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    // Renders the top bar either for an additional document (kind 0) or for a web view (kind 1).
    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // The content is drawn unless the low two bits of i equal 2 and the composer is
                // skipping. For example, i = 2 while skipping jumps to the group end, but i = 0
                // always draws.
                if ((i & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector iconImageVector = ArrowBackIcons.autoMirroredArrowBack();
                    String category = ((AdditionalDocumentData) this.primary).getCategory();
                    // The resolved string goes to render in the slot right after the unused
                    // boolean, beside the back icon.
                    String strStringResource = ExceptionMapper.getStringResource(composer, 2132017260);
                    // The overflow menu item and the secondary callback are wrapped into a
                    // remembered composable lambda with a fixed key, and it fills the bar's
                    // actions slot.
                    androidx.compose.runtime.internal.ComposableLambda actions = l0.b_2.b(606844218, new AppBarMenuContent((OverflowMenuItem) this.menuItem, (Function0) this.secondary, 0), composer);
                    ActionButtonLayout.render(this.onClick, null, category, null, iconImageVector, false, strStringResource, actions, this.content, composer, 12582912, 42);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            default:
                if ((i & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) this.primary;
                    // A supplied lambda replaces the whole default bar. Each branch opens its own
                    // replace group with a distinct key and closes it once drawing ends, so every
                    // start call needs its matching end call.
                    if (composableLambda != null) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        composerImpl.startReplaceGroup(-1158268181);
                        composableLambda.invoke(composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                        composerImpl2.startReplaceGroup(-1158172143);
                        WebViewState webViewState = (WebViewState) this.secondary;
                        DomainConfig domainConfig = webViewState.domainConfig;
                        // No domain config means no navigation action, which leads to the -1 case
                        // below.
                        NavigationAction navigationAction = domainConfig == null ? null : domainConfig.appBarConfig.navigationAction;
                        // With no action the value is -1; otherwise the action's ordinal is mapped
                        // through the switch-map table.
                        int i2 = navigationAction == null ? -1 : ActionSwitchMap.$SwitchMap$webview$NavigationAction[navigationAction.ordinal()];
                        androidx.compose.ui.graphics.vector.ImageVector appBarBackIcon;
                        // Values -1 and 2 both give the auto-mirrored back arrow, 1 gives the
                        // vector from ComposeDefaults.defaultColors, and any other value throws
                        // NoWhenBranchMatchedException.
                        if (i2 == -1) {
                            appBarBackIcon = ArrowBackIcons.autoMirroredArrowBack();
                        } else if (i2 == 1) {
                            appBarBackIcon = ComposeDefaults.defaultColors();
                        } else if (i2 == 2) {
                            appBarBackIcon = ArrowBackIcons.autoMirroredArrowBack();
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        DomainConfig domainConfig2 = ((WebViewState) this.secondary).domainConfig;
                        // The title is null without a domain config; otherwise it is a fixed
                        // literal, and the config's own fields are not read.
                        String str = domainConfig2 == null ? null : "";
                        CardSize cardSize = CardSize.Normal;
                        // The actions lambda hands the web view state and the Function1 stored in
                        // menuItem to ComposeContentLambda with variant 12.
                        androidx.compose.runtime.internal.ComposableLambda composableLambdaC = l0.b_2.b(-778813467, new ComposeContentLambda((WebViewState) this.secondary, (Function1) this.menuItem, 12), composerImpl2);
                        IncludedLayouts c = this.content;
                        // Unlike kind 0, this call passes CardSize.Normal and no string for the
                        // slot after the boolean.
                        ActionButtonLayout.render(this.onClick, null, str, cardSize, appBarBackIcon, false, null, composableLambdaC, c, composerImpl2, 12585984, 98);
                        composerImpl2.endReplaceGroup();
                    }
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
        }
    }
}
