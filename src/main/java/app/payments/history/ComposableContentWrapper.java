package app.payments.history;

import androidx.compose.runtime.Composer;
import d0.d_2;

import app.adapter.text.PullRefreshContent;


import app.feed.ui.FeedListAdapter;


import au.com.valdevan.common.composable.CardButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 class serves several calls, chosen by variant. The type of captured depends on the
 * variant, and a mismatch throws ClassCastException.
 */
public final class ComposableContentWrapper implements Function2 {
    public final int variant;
    public final Object captured;
    public final int changed;

    public ComposableContentWrapper(int changed, int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The incoming int is only unboxed. The stored changed value with bit 0 set is
                // passed on instead.
                PullRefreshContent.topBar((PaymentItem) this.captured, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // No file has the Block2 content composable: nothing builds this variant, and it draws nothing.
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // No file has the number content composable: nothing builds this variant, and it draws nothing.
                return Unit.INSTANCE;
            }
            case 3: {
                // Variant 3 is not composable. Both arguments are Integers; changed, the carousel's position,
                // goes to the adapter's onCarouselCompletelyVisibleItemFound, which reads the visible cards itself.
                Integer num = (Integer) first;
                Integer other = (Integer) second;
                ((FeedListAdapter) this.captured).getOnCarouselCompletelyVisibleItemFound().invoke(this.changed);
                return Unit.INSTANCE;
            }
            // Any variant outside 0 to 3 is a card button (captured a CardButtonData); no file has
            // its composable, nothing builds it, and it draws nothing.
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                return Unit.INSTANCE;
            }
        }
    }
}
