/*
 * Draws one of three small pieces of a documents screen as a Compose content lambda, and the
 * constructor that is used fixes kind, which invoke then branches on. Kind 0 draws an ActionButton
 * from a J.e_2 and a click callback. Kind 1 draws an ActionButtonLayout whose navigation icon
 * depends on enabled. Kind 2 shows a TransitionHost only while enabled. The data and callback
 * fields hold different types for each kind, so each branch casts them back to what its own
 * constructor stored.
 */
package app.claims.preview2;

import app.ui2.ArrowBackIcons;
import app.ui2.ActionButtonLayout;
import app.ui2.CloseIcons;
import app.ui2.DocumentComposablesKt;
import app.ui2.ExceptionMapper;

import app.auth0.IncludedLayouts;
import app.ui.callbacks.ComposeContentLambda;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Nothing changes after construction; invoke takes the Composer first and the integer change flags
 * second.
 */
public final class ActionComposableRenderer implements Function2 {
    public final int kind;
    public final Object data;
    public final boolean enabled;
    public final Object callback;

    /**
     * Kind 1: callback is the navigation action and data is the IncludedLayouts handed to the
     * layout as its ninth argument.
     */
    public ActionComposableRenderer(boolean z10, Function0 function0, IncludedLayouts includedLayouts) {
        this.kind = 1;
        this.enabled = z10;
        this.callback = function0;
        this.data = includedLayouts;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (kind) {
            case 0:
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports skipping. For example, flags 6 give 6 & 3 = 2 and may skip,
                // while flags 0 always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    J.e_2 data = (J.e_2) this.data;
                    // The second argument is one more than data.j(), so a j() of 0 is passed on as
                    // 1.
                    DocumentComposablesKt.ActionButton(data.l(), data.j() + 1, this.enabled, null, (Function0) this.callback, composer, 0, 8);
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // enabled picks the icon: true gives the auto-mirrored back arrow and false
                    // gives the close icon.
                    ActionButtonLayout.Layout((Function0) this.callback, null, null, null, this.enabled ? ArrowBackIcons.autoMirroredArrowBack() : CloseIcons.closeIcon(), false, null, null, (IncludedLayouts) this.data, composer, 0, 238);
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // When enabled is false nothing is emitted, yet the call still returns Unit
                    // normally.
                    if (this.enabled) {
                        DocumentComposablesKt.TransitionHost(ExceptionMapper.getStringResource(composer, 2132017532), null, l0.b_2.b(1969973809, new ComposeContentLambda((Function1) this.data, 21, (MutableIntState) this.callback), composer), composer, 3120, 4);
                    }
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 2: data is the Function1 and callback is the MutableIntState, and both are handed to a
     * ComposeContentLambda.
     */
    public ActionComposableRenderer(boolean z10, Function1 function1, MutableIntState state) {
        this.kind = 2;
        this.enabled = z10;
        this.data = function1;
        this.callback = state;
    }

    /**
     * Kind 0: data holds the J.e_2 that supplies the button's first two arguments.
     */
    public ActionComposableRenderer(J.e_2 pagerState, boolean z10, Function0 function0) {
        this.kind = 0;
        this.data = pagerState;
        this.enabled = z10;
        this.callback = function0;
    }
}
