/*
 * Renders one row of a lazy list from captured items. After recording whether the scope and index
 * changed, it either skips the row or reads the RowItem at that index and dispatches on its type.
 * ButtonItem rows go to buttonItem with the section footnote and the action callback. SubtitleItem
 * rows go to subtitleItem with the footnote only.
 */
package app.ui.cards2;

import components.ListItemKt;
import errors.WhenBranchException;
import functions.TwoArgFunction;
import lambdas.Lambda;
import lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemContent extends Lambda implements TwoArgFunction {
    /**
     * Must be a ListSection when a row is drawn, since each row casts it to read footnote. Any
     * other BaseLabel throws ClassCastException.
     */
    public final BaseLabel $state;
    public final Function1 $onAction;
    public final Object $items;

    public ListItemContent(List items, BaseLabel state, Function1 onAction) {
        super(4);
        this.$items = items;
        this.$state = state;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        int position = ((Number) index).intValue();
        Composer itemComposer = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // Bits 2 and 4 describe the scope argument, and 32 and 16 describe the index. Each check
        // fills its bits only when the caller left them 0.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) itemComposer).changedInstance(itemScope) ? 4 : 2;
        }
        if ((flags & 3 * 16) == 0) {
            flags |= ((ComposerImpl) itemComposer).changed(position) ? 32 : 16;
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((flags & 0x93) == 146 && ((ComposerImpl) itemComposer).getSkipping()) {
            ((ComposerImpl) itemComposer).skipToGroupEnd();
        } else {
            // The index must lie within the list, or List.get throws IndexOutOfBoundsException.
            RowItem item = (RowItem) ((List) this.$items).get(position);
            ComposerImpl composerImpl = (ComposerImpl) itemComposer;
            composerImpl.startReplaceGroup(501042198);
            if (item instanceof ButtonItem) {
                // Each branch has its own group key, so a row that changes type replaces its slots
                // rather than reusing them.
                composerImpl.startReplaceGroup(1678732505);
                ListItemKt.buttonItem((ButtonItem) item, ((ListSection) this.$state).footnote, this.$onAction, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                // A row that is neither a ButtonItem nor a SubtitleItem opens and closes an empty
                // group, then throws WhenBranchException. Any new row type therefore needs a
                // branch here.
                if (!(item instanceof SubtitleItem)) {
                    composerImpl.startReplaceGroup(1678730637);
                    composerImpl.endReplaceGroup();
                    throw new WhenBranchException(0);
                }

                composerImpl.startReplaceGroup(1678739334);
                ListItemKt.subtitleItem((SubtitleItem) item, ((ListSection) this.$state).footnote, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }

            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
