/*
 * Builds a top bar layout for three screen variants from one Function2 class. Each variant passes
 * the stored action, an auto-mirrored back arrow icon, the scroll behavior and a nested composable
 * built by l0.b_2.b from a ClaimsContentLambda that holds secondaryAction. The branches differ
 * only in the int given to l0.b_2.b and the ClaimsContentLambda index: 1, 4 or 5. As in
 * BankAccountComposables, each branch first skips when the changed bits and the composer allow it.
 */
package app.claims.review;

import androidx.compose.material3.TopAppBarScrollBehavior;
import app.bridelin.ClaimsContentLambda;
import app.ui2.ActionButtonLayout;
import app.ui2.ArrowBackIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BankAccountContentLambda implements Function2 {
    /**
     * 0 and 1 pick their own branch; any other value uses the default branch with
     * ClaimsContentLambda index 5.
     */
    public final int index;
    /**
     * Passed as the first argument of ActionButtonLayout.content in every branch, while
     * secondaryAction is only handed to the nested ClaimsContentLambda.
     */
    public final Function0 $action;
    public final TopAppBarScrollBehavior $viewState;
    public final Function0 $secondaryAction;

    public BankAccountContentLambda(Function0 action, TopAppBarScrollBehavior viewState, Function0 secondaryAction, int i) {
        this.index = i;
        this.$action = action;
        this.$viewState = viewState;
        this.$secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // A new ClaimsContentLambda is created on each call that is not skipped; the int
                // before it differs in every branch, so the three variants never share it.
                ActionButtonLayout.content(this.$action, null, null, null, ArrowBackIcons.autoMirroredArrowBack(), false, null, l0.b_2.b(-104921395, new ClaimsContentLambda(this.$secondaryAction, 1), composer2), this.$viewState, composer2, 12582912, 110);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer3;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ActionButtonLayout.content(this.$action, null, null, null, ArrowBackIcons.autoMirroredArrowBack(), false, null, l0.b_2.b(1193564964, new ClaimsContentLambda(this.$secondaryAction, 4), composer3), this.$viewState, composer3, 12582912, 110);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer4;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ActionButtonLayout.content(this.$action, null, null, null, ArrowBackIcons.autoMirroredArrowBack(), false, null, l0.b_2.b(-1163317037, new ClaimsContentLambda(this.$secondaryAction, 5), composer4), this.$viewState, composer4, 12582912, 110);
                return Unit.INSTANCE;
        }
    }
}
