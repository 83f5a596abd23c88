/*
 * Draws one of fifteen top-bar or screen layouts inside a Compose composition, chosen by kind.
 * Kinds 4, 11, 12 and any value outside 0 to 13 build a Scaffold with a fixed header and a body
 * lambda; every other kind draws an ActionButton with its own title, colours and content
 * description. Each branch first checks whether the composer may skip the group, and all branches
 * share the stored Function0 and scroll behaviour.
 */
package app.card.policy;

import app.productinfo.ComposeContentLambda;

import app.ui2.ExceptionMapper;
import app.ui2.ArrowBackIcons;
import app.ui2.ActionButtonLayout;
import app.ui2.CloseIcons;

import app.adapter.text.DocumentTooLargeError;

import androidx.compose.material3.TopAppBarScrollBehavior;

import app.selrinia.ComposableCache;
import app.payments2.ComposableLambdas;
import app.directdebit4.DirectDebitComposableHolder;
import app.memberdetail.MemberDetailComposableHolder;
import app.ui.compose.ScaffoldKt;

import composelambda.ComposableLambdaFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    /**
     * Values 0 to 13 each have a case; every other value, including negatives, takes the default
     * member-detail Scaffold branch.
     */
    public final int kind;
    /**
     * Passed unchanged to every ActionButton and Scaffold call.
     */
    public final TopAppBarScrollBehavior viewProvider;
    /**
     * Passed as the first ActionButton argument, and wrapped in a ComposeContentLambda as the
     * Scaffold body in the Scaffold kinds.
     */
    public final Function0 viewModel;

    public ScreenContentRenderer(TopAppBarScrollBehavior viewProvider, Function0 viewModel, int kind) {
        this.kind = kind;
        this.viewProvider = viewProvider;
        this.viewModel = viewModel;
    }

    /**
     * Fills the same three fields as the other constructor with the first two parameters swapped,
     * so both give the same renderer.
     */
    public ScreenContentRenderer(Function0 viewModel, TopAppBarScrollBehavior viewProvider, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.viewProvider = viewProvider;
    }

    /**
     * obj is the Composer and obj2 the changed-flags Integer; every branch returns Unit after
     * drawing or skipping.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        switch (this.kind) {
            case 0:
                // When the low two bits of the changed flags equal 2 and the composer reports
                // skipping, the group is skipped and its previous output kept instead of being
                // recomposed; every branch repeats this check.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 0: no title, close-button colours and the close content description
                    // read from resources.
                    ActionButtonLayout.ActionButton(this.viewModel, null, null, null, CloseIcons.closeButtonColors(), false, ExceptionMapper.getStringResource(composer, R.string.close_content_description), null, this.viewProvider, composer, 0, 174);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 1: as kind 0 plus a title read from a numeric string resource id, with
                    // a different last integer argument.
                    ActionButtonLayout.ActionButton(this.viewModel, null, ExceptionMapper.getStringResource(composer, 2132017180), null, CloseIcons.closeButtonColors(), false, ExceptionMapper.getStringResource(composer, R.string.close_content_description), null, this.viewProvider, composer, 0, 170);
                }
                return Unit.INSTANCE;
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 2 alone uses the auto-mirrored back arrow, which flips in right-to-left
                    // layouts, paired with a back content description.
                    String contentDescription = ExceptionMapper.getStringResource(composer, R.string.payments_back);
                    String title = ExceptionMapper.getStringResource(composer, R.string.account_menu_notifications);
                    ActionButtonLayout.ActionButton(this.viewModel, null, title, null, ArrowBackIcons.autoMirroredArrowBack(), false, contentDescription, null, this.viewProvider, composer, 0, 170);
                }
                return Unit.INSTANCE;
            case 3:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 3: learn-more title with close colours and description.
                    String title = ExceptionMapper.getStringResource(composer, R.string.agr_update_learn_more_link);
                    String contentDescription = ExceptionMapper.getStringResource(composer, R.string.close_content_description);
                    ActionButtonLayout.ActionButton(this.viewModel, null, title, null, CloseIcons.closeButtonColors(), false, contentDescription, null, this.viewProvider, composer, 0, 170);
                }
                return Unit.INSTANCE;
            case 4:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 4: Scaffold with the TOP_BAR_LAMBDA header; the body is a composable
                    // lambda keyed by a fixed integer that wraps the Function0 as variant 1.
                    ScaffoldKt.Scaffold(ComposableCache.TOP_BAR_LAMBDA, null, ComposableLambdaFactory.composableLambda(-1147250886, new ComposeContentLambda(this.viewModel, 1), composer), null, 0.0f, null, null, this.viewProvider, composer, 390, 122);
                }
                return Unit.INSTANCE;
            case 5:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 5: bank-account title with close colours and description.
                    ActionButtonLayout.ActionButton(this.viewModel, null, ExceptionMapper.getStringResource(composer, R.string.payment_method_bank_account), null, CloseIcons.closeButtonColors(), false, ExceptionMapper.getStringResource(composer, R.string.close_content_description), null, this.viewProvider, composer, 0, 170);
                }
                return Unit.INSTANCE;
            case 6:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 6 passes neither a title nor a content description, only close colours.
                    ActionButtonLayout.ActionButton(this.viewModel, null, null, null, CloseIcons.closeButtonColors(), false, null, null, this.viewProvider, composer, 0, 238);
                }
                return Unit.INSTANCE;
            case 7:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 7 passes a title but null for both the colours and the content
                    // description.
                    ActionButtonLayout.ActionButton(this.viewModel, null, ExceptionMapper.getStringResource(composer, R.string.payment_history_title), null, null, false, null, null, this.viewProvider, composer, 0, 250);
                }
                return Unit.INSTANCE;
            case 8:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 8 follows kind 1 with another title resource.
                    ActionButtonLayout.ActionButton(this.viewModel, null, ExceptionMapper.getStringResource(composer, 2132017942), null, CloseIcons.closeButtonColors(), false, ExceptionMapper.getStringResource(composer, R.string.close_content_description), null, this.viewProvider, composer, 0, 170);
                }
                return Unit.INSTANCE;
            case 9:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 9 is the only ActionButton branch that uses errorButtonColors instead
                    // of close colours.
                    ActionButtonLayout.ActionButton(this.viewModel, null, ExceptionMapper.getStringResource(composer, 2132018051), null, DocumentTooLargeError.errorButtonColors(), false, ExceptionMapper.getStringResource(composer, R.string.close_content_description), null, this.viewProvider, composer, 0, 170);
                }
                return Unit.INSTANCE;
            case 10:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 10 follows kind 8 with yet another title resource.
                    ActionButtonLayout.ActionButton(this.viewModel, null, ExceptionMapper.getStringResource(composer, 2132017345), null, CloseIcons.closeButtonColors(), false, ExceptionMapper.getStringResource(composer, R.string.close_content_description), null, this.viewProvider, composer, 0, 170);
                }
                return Unit.INSTANCE;
            case 11:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 11: Scaffold with the ComposableLambdas header and ComposeContentLambda
                    // variant 2.
                    ScaffoldKt.Scaffold(ComposableLambdas.headerComposable, null, ComposableLambdaFactory.composableLambda(1891510455, new ComposeContentLambda(this.viewModel, 2), composer), null, 0.0f, null, null, this.viewProvider, composer, 390, 122);
                }
                return Unit.INSTANCE;
            case 12:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 12: Scaffold with the direct-debit header and variant 3.
                    ScaffoldKt.Scaffold(DirectDebitComposableHolder.headerLambda, null, ComposableLambdaFactory.composableLambda(484993008, new ComposeContentLambda(this.viewModel, 3), composer), null, 0.0f, null, null, this.viewProvider, composer, 390, 122);
                }
                return Unit.INSTANCE;
            case 13:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 13 matches kind 7: title only, with no colours or content description.
                    ActionButtonLayout.ActionButton(this.viewModel, null, ExceptionMapper.getStringResource(composer, 2132018064), null, null, false, null, null, this.viewProvider, composer, 0, 250);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Renders the member-detail header with ComposeContentLambda variant 6.
                    ScaffoldKt.Scaffold(MemberDetailComposableHolder.headerLambda, null, ComposableLambdaFactory.composableLambda(701768095, new ComposeContentLambda(this.viewModel, 6), composer), null, 0.0f, null, null, this.viewProvider, composer, 390, 122);
                }
                return Unit.INSTANCE;
        }
    }
}
