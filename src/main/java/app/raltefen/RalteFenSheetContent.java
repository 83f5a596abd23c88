package app.raltefen;

import app.ui.compose.w0_2;

import app.card.policy.GuardedCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RalteFenSheetContent implements Function2 {
    public final Object $items;
    public final TaxStatement $state;
    public final boolean $visible;
    public final Function1 onDismiss;
    public final Function1 onItemClick;

    public RalteFenSheetContent(List items, Function1 onDismiss, Function1 onItemClick, TaxStatement state, boolean visible) {
        this.$visible = visible;
        this.onDismiss = onDismiss;
        this.$state = state;
        this.onItemClick = onItemClick;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.n_2 composer = (d0.n_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer).y()) {
            d0.r_2 composerImpl = (d0.r_2) composer;
            // Opens a group that the call with false below closes. The two calls must stay paired.
            composerImpl.U(618283275);
            boolean changed = composerImpl.f(this.onDismiss);
            Object rememberedValue = composerImpl.J();
            // The dismiss wrapper is rebuilt only when onDismiss changed or nothing is stored yet.
            // Otherwise the stored wrapper is reused across recompositions.
            if (changed || rememberedValue == d0.m_2.a) {
                rememberedValue = new GuardedCallback(7, this.onDismiss);
                composerImpl.e0(rememberedValue);
            }
            composerImpl.q(false);
            l0.a_2 content = l0.b_2.b(1235247045, new AccountDropdownContent((List) this.$items, this.onItemClick, this.onDismiss, this.$state, this.$visible), composerImpl);
            // The sheet dismisses through the remembered wrapper, while the inner content receives
            // the raw onDismiss.
            w0_2.a(this.$visible, (Function1) rememberedValue, null, content, composerImpl, 3072, 4);
        } else {
            ((d0.r_2) composer).O();
        }
        return Unit.INSTANCE;
    }
}
