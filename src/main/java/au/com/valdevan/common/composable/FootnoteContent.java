/*
 * Draws a result state's footnote as linkable text in the bodySmall style of the value consumed
 * from S3_2.a, and hands link actions to the stored callback. The composer calls it with itself
 * and an int of flags, and each call either skips the whole group or emits the text.
 */
package au.com.valdevan.common.composable;

import app.ui.compose.S3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FootnoteContent implements Function2 {
    public final ResultStateData state;
    public final Function1 onAction;

    public FootnoteContent(ResultStateData resultStateData, Function1 function1) {
        this.state = resultStateData;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips recomposition when nothing changed and the composer allows it
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            LinkableTextData footnote = this.state.getFootnote();
            // A missing footnote becomes empty text with an empty link list, so LinkableText
            // always receives a value and the slot still composes.
            if (footnote == null) {
                footnote = new LinkableTextData("", EmptyList.INSTANCE);
            }
            LinkableTextKt.LinkableText(
                    footnote,
                    onAction,
                    ((ComposerImpl) composer).consume(S3_2.a).getBodySmall(),
                    null,
                    0L,
                    composer,
                    0,
                    24);
        }
        return Unit.INSTANCE;
    }
}
