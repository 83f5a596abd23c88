package app.raltefen;

import X0.M_2;

import app.ui.compose.I3_2;
import app.ui.compose.Q3;
import app.ui.compose.S3_2;
import app.ui.compose.V;
import app.ui.compose.Y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionTextLambda implements Function2 {
    public final int kind;
    public final TaxStatement owner;

    public SectionTextLambda(TaxStatement taxStatement, int kind) {
        this.kind = kind;
        this.owner = taxStatement;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind selects the field: 0 is name, 1 is title, 2 is subtitle, and any other value is
        // description.
        switch (this.kind) {
            case 0:
                d0.n_2 nameComposer = (d0.n_2) obj;
                // Draws unless the low two bits of the change flags equal 2 and the composer
                // allows skipping, in which case it skips.
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) nameComposer).y()) {
                    String name = this.owner.name;
                    M_2 nameStyle = ((Q3) ((d0.r_2) nameComposer).k(S3_2.a)).j;
                    // Only the name passes a modifier. Its last argument, 65532, differs from
                    // 65534 by the second argument's default bit, and 48 marks that supplied
                    // modifier.
                    I3_2.b(name, androidx.compose.foundation.layout.c_2.a, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, nameComposer, 48, 0, 65532);
                } else {
                    ((d0.r_2) nameComposer).O();
                }
                return Unit.INSTANCE;
            case 1:
                d0.n_2 titleComposer = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) titleComposer).y()) {
                    String title = this.owner.title;
                    I3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Q3) ((d0.r_2) titleComposer).k(S3_2.a)).h, titleComposer, 0, 0, 65534);
                } else {
                    ((d0.r_2) titleComposer).O();
                }
                return Unit.INSTANCE;
            case 2:
                d0.n_2 subtitleComposer = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) subtitleComposer).y()) {
                    String subtitle = this.owner.subtitle;
                    I3_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Q3) ((d0.r_2) subtitleComposer).k(S3_2.a)).k, subtitleComposer, 0, 0, 65534);
                } else {
                    ((d0.r_2) subtitleComposer).O();
                }
                return Unit.INSTANCE;
            default:
                d0.n_2 descriptionComposer = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) descriptionComposer).y()) {
                    String description = this.owner.description;
                    d0.r_2 composerImpl = (d0.r_2) descriptionComposer;
                    M_2 descriptionStyle = ((Q3) composerImpl.k(S3_2.a)).k;
                    // Only the description supplies a theme color, so its last argument is 65530
                    // rather than 65534. That clears the third argument's default bit, value 4.
                    I3_2.b(description, null, ((V) composerImpl.k(Y_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, descriptionComposer, 0, 0, 65530);
                } else {
                    ((d0.r_2) descriptionComposer).O();
                }
                return Unit.INSTANCE;
        }
    }
}
