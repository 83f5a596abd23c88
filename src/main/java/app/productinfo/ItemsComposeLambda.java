/*
 * Re-invokes SearchComposables.ProductListContent with the twelve arguments captured at
 * construction, acting as the restart lambda for that composable. The Composer comes from the
 * first invoke argument, and the second argument is ignored. Two change-flag words are kept
 * because the callee takes two.
 */
package app.productinfo;

import app.modifier.Modifier;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUpdater;
import app.state.ViewState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemsComposeLambda implements Function2 {
    public final ViewState viewState;
    public final float offset;
    public final ProductInfoHeader header;
    public final boolean headerVisible;
    public final List items;
    public final ProductInfoPanel panel;
    public final ProductInfoFooter footer;
    public final boolean footerVisible;
    public final Function2 content;
    public final Function1 onItemClick;
    public final Modifier modifier;
    public final Function1 onEvent;
    public final int changed;
    public final int changedExtra;

    /**
     * The arguments are stored in the callee's parameter order, so invoke passes them straight
     * through. The constructor and callee orders have to stay in step.
     */
    public ItemsComposeLambda(ViewState viewState, float f, ProductInfoHeader productInfoHeader, boolean z, List list, ProductInfoPanel productInfoPanel, ProductInfoFooter productInfoFooter, boolean z2, Function2 function2, Function1 function1, Modifier modifier, Function1 function13, int i, int i2) {
        this.viewState = viewState;
        this.offset = f;
        this.header = productInfoHeader;
        this.headerVisible = z;
        this.items = list;
        this.panel = productInfoPanel;
        this.footer = productInfoFooter;
        this.footerVisible = z2;
        this.content = function2;
        this.onItemClick = function1;
        this.modifier = modifier;
        this.onEvent = function13;
        this.changed = i;
        this.changedExtra = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only changed gets its lowest bit set before normalization. changedExtra is normalized
        // exactly as captured, so its per-parameter bits reach the callee as the caller recorded
        // them.
        SearchComposables.ProductListContent(this.viewState, this.offset, this.header, this.headerVisible, this.items, this.panel, this.footer, this.footerVisible, this.content, this.onItemClick, this.modifier, this.onEvent, composer, ComposerUpdater.updateChangedFlags(this.changed | 1), ComposerUpdater.updateChangedFlags(this.changedExtra));
        return Unit.INSTANCE;
    }
}
