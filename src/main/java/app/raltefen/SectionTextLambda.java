/*
 * A composable text slot for one field of a TaxStatement, chosen by kind: 0 draws the name in the
 * bodyLarge style with a layout modifier, 1 the title in titleMedium, 2 the subtitle in
 * bodyMedium, and any other value the description in bodyMedium with a colour. Styles and colour
 * are read from composition locals on each composition, so changes to those locals restyle the
 * text. Every branch skips drawing when Compose reports unchanged inputs and the composer is
 * skipping.
 */
package app.raltefen;

import androidx.compose.ui.text.TextStyle;

import app.ui.compose.I3_2;
import app.ui.compose.S3_2;
import app.ui.compose.Y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionTextLambda implements Function2 {
    /**
     * Chooses the field; any value other than 0, 1 or 2, including negatives, selects the
     * description branch.
     */
    public final int kind;
    public final TaxStatement owner;

    public SectionTextLambda(TaxStatement taxStatement, int kind) {
        this.kind = kind;
        this.owner = taxStatement;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer nameComposer = (androidx.compose.runtime.Composer) obj;
                // (flags & 3) == 2 means the inputs are unchanged, and only then may
                // skipToGroupEnd stand in for drawing.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) nameComposer).getSkipping()) {
                    String name = this.owner.getName();
                    TextStyle nameStyle = ((androidx.compose.runtime.ComposerImpl) nameComposer).consume(S3_2.a).getBodyLarge();
                    // Only this branch passes a modifier, which is why its trailing flags and
                    // default mask differ from the other branches.
                    I3_2.b(name, androidx.compose.foundation.layout.c_2.a, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, nameComposer, 48, 0, 65532);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) nameComposer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer titleComposer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) titleComposer).getSkipping()) {
                    String title = this.owner.getTitle();
                    // No modifier is given; the title style from the composition local is the only
                    // argument set.
                    I3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((androidx.compose.runtime.ComposerImpl) titleComposer).consume(S3_2.a).getTitleMedium(), titleComposer, 0, 0, 65534);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) titleComposer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer subtitleComposer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) subtitleComposer).getSkipping()) {
                    String subtitle = this.owner.getSubtitle();
                    // Same as the title branch, except that the subtitle uses the bodyMedium
                    // style.
                    I3_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((androidx.compose.runtime.ComposerImpl) subtitleComposer).consume(S3_2.a).getBodyMedium(), subtitleComposer, 0, 0, 65534);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) subtitleComposer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer descriptionComposer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) descriptionComposer).getSkipping()) {
                    String description = this.owner.getDescription();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) descriptionComposer;
                    TextStyle descriptionStyle = composerImpl.consume(S3_2.a).getBodyMedium();
                    // Only this branch sets the third argument, a colour read from a composition
                    // local.
                    I3_2.b(description, null, composerImpl.consume(Y_2.a).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, descriptionComposer, 0, 0, 65530);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) descriptionComposer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
