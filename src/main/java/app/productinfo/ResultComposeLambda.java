/*
 * Restarts one of four composables chosen by kind: a titled banner, a URL link row, a result
 * screen, or a transition host. Two constructors fix the kind at 0 or 1, and the third takes the
 * kind from the caller for kind 2 and the default branch. The two Object slots are cast in each
 * branch, so the stored types must match the kind. The Composer is the first invoke argument, and
 * the second is ignored.
 */
package app.productinfo;

import au.com.valdevan.common.composable.ResultScreenKt;
import au.com.valdevan.common.composable.ResultStateData;

import app.handlers.ClickHandler;
import app.lambdas.ComposableLambdaImpl;
import app.links.LinkData;
import app.modifier.Modifier;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUpdater;
import app.ui2.DocumentComposablesKt;
import app.ui2.SwitcherUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultComposeLambda implements Function2 {
    public final int kind;
    /**
     * For kinds 0 and 1, flags carries the change flags and number is a plain argument. For kind 2
     * and the default branch, number carries the change flags and flags is passed through as the
     * final int.
     */
    public final int flags;
    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final int number;

    /**
     * Always kind 0. Number becomes the banner's int argument and i2 becomes its change flags.
     */
    public ResultComposeLambda(int i, int i2, String str, String str2, Modifier modifier) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.number = i;
        this.modifier = modifier;
        this.flags = i2;
    }

    /**
     * The caller supplies the kind. Kind 2 casts first to ResultStateData and second to Function1.
     * The default branch casts first to String and second to ComposableLambdaImpl.
     */
    public ResultComposeLambda(Object obj, Modifier modifier, ClickHandler clickHandler, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.modifier = modifier;
        this.second = clickHandler;
        this.number = i;
        this.flags = i2;
    }

    /**
     * Always kind 1, for the link row. Number becomes the row's leading int argument and i2 its
     * change flags.
     */
    public ResultComposeLambda(int i, String str, Modifier modifier, LinkData linkData, int i2) {
        this.kind = 1;
        this.number = i;
        this.first = str;
        this.modifier = modifier;
        this.second = linkData;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                SearchComposables.TitledBanner((String) this.first, (String) this.second, this.number, this.modifier, composer, ComposerUpdater.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                Modifier modifier = this.modifier;
                SwitcherUiHelpers.UrlLinkRow(this.number, (String) this.first, modifier, (LinkData) this.second, composer2, ComposerUpdater.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                // Here number, not flags, is ORed with 1 and normalized. flags is passed unchanged
                // after it.
                ResultScreenKt.ResultScreen((ResultStateData) this.first, this.modifier, (Function1) this.second, composer3, ComposerUpdater.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                DocumentComposablesKt.TransitionHost((String) this.first, this.modifier, (ComposableLambdaImpl) this.second, composer4, ComposerUpdater.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
