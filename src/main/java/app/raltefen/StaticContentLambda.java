package app.raltefen;

import app.ui.compose.I3_2;
import app.ui.compose.O0_2;

import app.adapter.text.IconSource;

import app.ui2.ExceptionMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StaticContentLambda implements Function2 {
    public static final StaticContentLambda textLambda = new StaticContentLambda(0);
    public static final StaticContentLambda iconLambda = new StaticContentLambda(1);
    public final int kind;

    public StaticContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 draws the text; any other value draws the icon.
        switch (this.kind) {
            case 0:
                d0.n_2 textComposer = (d0.n_2) obj;
                // Draws unless the low two bits of the change flags equal 2 and the composer
                // allows skipping, in which case it skips instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) textComposer).y()) {
                    I3_2.b(ExceptionMapper.getStringResource(textComposer, 2132018059), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textComposer, 0, 0, 131070);
                } else {
                    ((d0.r_2) textComposer).O();
                }
                return Unit.INSTANCE;
            default:
                d0.n_2 iconComposer = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) iconComposer).y()) {
                    O0_2.b(IconSource.getIcon(), null, null, 0L, iconComposer, 48, 12);
                } else {
                    ((d0.r_2) iconComposer).O();
                }
                return Unit.INSTANCE;
        }
    }
}
