/*
 * Item content for lazy lists, run once per index. Variant 0 renders a ProductInfoItem as an HTML
 * content view with a remembered click mapping. Any other variant renders a ScreenData's header,
 * blocks and actions, followed by a padded button row. Both branches first fold the scope and
 * index into the changed flags, so an unchanged item can be skipped.
 */
package app.productinfo;

import app.adapter.text.FetchContentKt;
import app.payments2.Header;
import app.payments2.ScreenData;
import app.ui2.DimensionResources;

import callbacks.ClickHandler;

import functions.QuadFunction;

import kotlin.jvm.internal.Lambda;

import lazy.LazyItemScope;

import modifier.ModifierCompanion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import spacing.ButtonRow;

import androidx.compose.foundation.layout.c_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemContentLambda extends Lambda implements QuadFunction {
    public final int variant;
    public final ClickHandler content;
    public final List items;

    /**
     * content must implement Function2 for variant 0 and Function1 for any other variant, and
     * items must hold the matching element type, or the casts in invoke throw ClassCastException.
     */
    public ItemContentLambda(List list, ClickHandler clickHandler, int variant) {
        super(4);
        this.variant = variant;
        this.items = list;
        this.content = clickHandler;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) scope;
                int intValue = ((Number) index).intValue();
                Composer composer2 = (Composer) composer;
                int flags = ((Number) changedFlags).intValue();
                // Bits 6 carry the scope's state. When the caller left them at 0, the composer is
                // asked, which sets 4 for changed or 2 for unchanged. Bits 48 do the same for the
                // index, with 32 or 16.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer2).changed(lazyItemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= ((ComposerImpl) composer2).changed(intValue) ? 32 : 16;
                }
                // 147 masks bits 1, 2, 16 and 128, so 146 needs scope and index unchanged, bit 128
                // set by the caller and bit 1 clear. Example: incoming 128 with both unchanged
                // gives 146 and may skip; incoming 0 gives 18 and always recomposes.
                if ((flags & 147) == 146) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // List.get throws IndexOutOfBoundsException if the lazy list asks for an index at
                // or beyond items.size().
                ProductInfoItem productInfoItem = (ProductInfoItem) this.items.get(intValue);
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                composerImpl2.startReplaceGroup(-1566734641);
                String id = productInfoItem.id;
                androidx.compose.ui.Modifier fillElement = c_2.a;
                composerImpl2.startReplaceGroup(-881815345);
                ClickHandler clickHandler = this.content;
                // AlertLevelMapping is rebuilt only when the handler or the item changes, or on
                // first composition.
                boolean changed = composerImpl2.changed(clickHandler) | composerImpl2.changed(productInfoItem);
                Object remembered = composerImpl2.rememberedValue();
                if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new AlertLevelMapping((Function2) clickHandler, 0, productInfoItem);
                    composerImpl2.updateRememberedValue(remembered);
                }
                composerImpl2.endReplaceGroup();
                SearchComposables.HtmlContentView(id, productInfoItem.heading, productInfoItem.subtitle, productInfoItem.icon, fillElement, (Function1) remembered, composerImpl2, 24576);
                composerImpl2.endReplaceGroup();
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) scope;
                int intValue3 = ((Number) index).intValue();
                Composer composer22 = (Composer) composer;
                int flags2 = ((Number) changedFlags).intValue();
                if ((flags2 & 6) == 0) {
                    flags2 |= ((ComposerImpl) composer22).changed(lazyItemScope2) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= ((ComposerImpl) composer22).changed(intValue3) ? 32 : 16;
                }
                if ((flags2 & 147) == 146) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer22;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Each element here is a ScreenData whose header supplies the title and icon id.
                // content is passed on as a Function1 without being remembered.
                ScreenData screenData = (ScreenData) this.items.get(intValue3);
                ComposerImpl composerImpl4 = (ComposerImpl) composer22;
                composerImpl4.startReplaceGroup(-1821765365);
                Header header = screenData.header;
                FetchContentKt.render(header.title, header.iconId, screenData.blocks, screenData.actions, (Function1) this.content, composerImpl4, 0);
                // The button row follows every screen's content and is padded vertically by the
                // section_vertical_padding dimension.
                ButtonRow.render(composerImpl4, c_2.c(ModifierCompanion.INSTANCE, DimensionResources.dimension(composerImpl4, R.dimen.section_vertical_padding)));
                composerImpl4.endReplaceGroup();
                return Unit.INSTANCE;
        }
    }
}
