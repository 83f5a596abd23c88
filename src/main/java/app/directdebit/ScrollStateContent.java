package app.directdebit;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import app.ui.cards2.ScrollStateBinder;
import app.ui2.AnchoredButtonFooterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The footer of an anchored scroll column as compiled screen code builds it: space for the anchored
 * buttons (AnchoredButtonFooter), so the last content scrolls out from under them. Its one caller
 * (the card screen) passes kind 2.
 */
public final class ScrollStateContent implements Function3<ColumnScope, Composer, Integer, Unit> {
    public final ScrollStateBinder binder;
    public final int kind;

    public ScrollStateContent(ScrollStateBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AnchoredButtonFooterKt.AnchoredButtonFooter(binder, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
