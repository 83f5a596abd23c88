/*
 * Builds a title that is passed to bottomSheet together with a click handler. When invoked, it
 * remembers a wrapper around the captured onClick and wraps a CardTextContent icon body in a
 * composable lambda. It then passes both, with the enabled flag, to bottomSheet. The two variants
 * differ only in group and lambda keys, the number given to InvokeWrapper and the CardTextContent
 * variant they create. Nothing is drawn when text or onClick is null.
 */
package app.ui.cards2;

import composables.ComposableLambda;
import composables.ComposableLambdaFactory;
import graphics.ButtonColors;
import material.BottomSheetComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.productinfo.InvokeWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardTitleContent implements Function2 {
    public final String $contentDescription;
    public final int $variant;
    /**
     * Forwarded to bottomSheet as its third argument. It plays no part in the null checks.
     */
    public final boolean $enabled;
    public final Function0 $onClick;
    public final ButtonColors $text;

    public CardTitleContent(ButtonColors text, Function0 onClick, boolean enabled, String contentDescription, int variant) {
        this.$variant = variant;
        this.$text = text;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer titleComposer;
        int flags;
        switch (this.$variant) {
            case 0:
                titleComposer = (Composer) composer;
                flags = ((Number) changed).intValue();
                // Skipping needs the low two bits to equal 2 and the composer to be skipping.
                // Flags 3 always run the body.
                if ((flags & 3) == 2 && ((ComposerImpl) titleComposer).getSkipping()) {
                    ((ComposerImpl) titleComposer).skipToGroupEnd();
                } else if (this.$text != null && this.$onClick != null) {
                    ((ComposerImpl) titleComposer).startReplaceGroup(-884568959);
                    // The remember logic sits inside a replace group, so its slot is read and
                    // written at a fixed position. changedInstance compares the callback by
                    // identity with the one from the last run.
                    boolean clickChanged = ((ComposerImpl) titleComposer).changedInstance(this.$onClick);
                    Object remembered = ((ComposerImpl) titleComposer).rememberedValue();
                    // Reuse the remembered click handler unless the callback changed.
                    if (clickChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new InvokeWrapper(this.$onClick, 15);
                        ((ComposerImpl) titleComposer).updateRememberedValue(remembered);
                    }

                    // The remembered value serves as the click handler, so a stable onClick keeps
                    // the same handler object across recompositions.
                    Function0 clickHandler = (Function0) remembered;
                    ((ComposerImpl) titleComposer).endReplaceGroup();
                    // The icon body is wrapped in a composable lambda tied to this composer, so
                    // bottomSheet receives it as its content argument.
                    ComposableLambda content = ComposableLambdaFactory.create(1719249053, new CardTextContent(this.$text, this.$contentDescription, 0), (ComposerImpl) titleComposer);
                    BottomSheetComposablesKt.bottomSheet(clickHandler, null, this.$enabled, null, null, content, (ComposerImpl) titleComposer, 196608, 26);
                }

                return Unit.INSTANCE;
            default:
                titleComposer = (Composer) composer;
                flags = ((Number) changed).intValue();
                if ((flags & 3) == 2 && ((ComposerImpl) titleComposer).getSkipping()) {
                    ((ComposerImpl) titleComposer).skipToGroupEnd();
                } else if (this.$text != null && this.$onClick != null) {
                    ((ComposerImpl) titleComposer).startReplaceGroup(-884542815);
                    boolean handlerChanged = ((ComposerImpl) titleComposer).changedInstance(this.$onClick);
                    Object rememberedHandler = ((ComposerImpl) titleComposer).rememberedValue();
                    // Same rule as the first branch: a new wrapper, here built with 16, replaces
                    // the stored one when onClick changed identity or the slot is still empty.
                    if (handlerChanged || rememberedHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedHandler = new InvokeWrapper(this.$onClick, 16);
                        ((ComposerImpl) titleComposer).updateRememberedValue(rememberedHandler);
                    }

                    Function0 handler = (Function0) rememberedHandler;
                    ((ComposerImpl) titleComposer).endReplaceGroup();
                    // Uses CardTextContent variant 1, which runs the same icon call as variant 0.
                    ComposableLambda sheetContent = ComposableLambdaFactory.create(-1611433225, new CardTextContent(this.$text, this.$contentDescription, 1), (ComposerImpl) titleComposer);
                    BottomSheetComposablesKt.bottomSheet(handler, null, this.$enabled, null, null, sheetContent, (ComposerImpl) titleComposer, 196608, 26);
                }

                return Unit.INSTANCE;
        }
    }
}
