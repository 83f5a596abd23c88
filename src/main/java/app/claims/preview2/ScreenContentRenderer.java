/*
 * Calls one of two full-screen composables again with every argument captured at construction:
 * kind 0 calls DocumentsScreen and kind 1 calls renderWebPageScreen. The general fields state,
 * listener, extras and trailingFunction hold different types for each kind, and invoke casts them
 * back to match the constructor that set kind. Both branches pass the first change-flags word with
 * its lowest bit set and the second word as stored, each through updateChangedFlags.
 */
package app.claims.preview2;

import app.adapter.text.WebPageScreen;
import app.ui2.DocumentComposablesKt;

import app.webview.filechooser.FileChooser;
import app.hops2.AppHopsViewModel;
import app.auth0.IncludedLayouts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    public final int kind;
    /**
     * Holds a ClaimPreviewState for kind 0 and a FileChooser for kind 1.
     */
    public final Object state;
    /**
     * Holds a Function1 for kind 0 and an AppHopsViewModel for kind 1.
     */
    public final Object listener;
    /**
     * Holds IncludedLayouts for kind 1, and for kind 0 a Function1 that becomes DocumentsScreen's
     * ninth argument.
     */
    public final Object extras;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function2 content;
    public final Function0 thirdCallback;
    public final Function0 fourthCallback;
    public final Function0 fifthCallback;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Typed as kotlin.Function so it can hold a ComposableLambda for kind 1 or a Function0 for
     * kind 0.
     */
    public final kotlin.Function trailingFunction;
    public final int changed;
    public final int changed1;

    /**
     * Kind 1 constructor: content is sixth here, right after the second callback, which matches
     * its place in renderWebPageScreen.
     */
    public ScreenContentRenderer(FileChooser fileChooser, AppHopsViewModel appHopsViewModel, IncludedLayouts includedLayouts, Function0 function0, Function0 function02, Function2 function2, Function0 function03, Function0 function04, Function0 function05, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i10, int i11) {
        this.kind = 1;
        this.state = fileChooser;
        this.listener = appHopsViewModel;
        this.extras = includedLayouts;
        this.firstCallback = function0;
        this.secondCallback = function02;
        this.content = function2;
        this.thirdCallback = function03;
        this.fourthCallback = function04;
        this.fifthCallback = function05;
        this.modifier = modifier;
        this.trailingFunction = composableLambda;
        this.changed = i10;
        this.changed1 = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (kind) {
            case 0:
                // The argument order differs from the kind 1 branch: here content comes after the
                // fifth callback, and extras follows it.
                DocumentComposablesKt.DocumentsScreen((ClaimPreviewState) this.state, (Function1) this.listener, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.content, (Function1) this.extras, this.modifier, (Function0) this.trailingFunction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
            default:
                // Only the first flags word gets its lowest bit set; changed1 is passed on as
                // stored.
                WebPageScreen.renderWebPageScreen((FileChooser) this.state, (AppHopsViewModel) this.listener, (IncludedLayouts) this.extras, this.firstCallback, this.secondCallback, this.content, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.modifier, (androidx.compose.runtime.internal.ComposableLambda) this.trailingFunction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 constructor: the Function1 lands in listener and the final Function0 lands in
     * trailingFunction.
     */
    public ScreenContentRenderer(ClaimPreviewState claimPreviewState, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function2 function2, Function1 function12, androidx.compose.ui.Modifier modifier, Function0 function06, int i10, int i11) {
        this.kind = 0;
        this.state = claimPreviewState;
        this.listener = function1;
        this.firstCallback = function0;
        this.secondCallback = function02;
        this.thirdCallback = function03;
        this.fourthCallback = function04;
        this.fifthCallback = function05;
        this.content = function2;
        this.extras = function12;
        this.modifier = modifier;
        this.trailingFunction = function06;
        this.changed = i10;
        this.changed1 = i11;
    }
}
