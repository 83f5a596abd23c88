/*
 * Renders one row of a lazy list of alerts from a captured list. invoke receives the item scope,
 * index, composer and changed bits, and records whether the scope and index changed. It then
 * either skips the row or reads the item at that index and draws it. Variant 0 treats items as
 * MessageItem and draws them with showAlert. Any other variant treats them as AlertCard and draws
 * them with alertCard. Both forward the captured onAction callback.
 */
package app.ui.cards2;

import au.com.valdevan.domain.model.ActionV2;
import components.AlertCardComposablesKt;
import functions.TwoArgFunction;
import lambdas.Lambda;
import lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import ui.Modifier;
import ui.ModifierCompanion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionListContent extends Lambda implements TwoArgFunction {
    public final int $variant;
    public final Function1 $onAction;
    /**
     * Held as Object and cast to List on each read. The element type must match the variant, or
     * the element cast throws ClassCastException.
     */
    public final Object $alerts;

    public ActionListContent(List alerts, Function1 onAction, int variant) {
        // Arity 4 matches invoke's four parameters: scope, index, composer and changed.
        super(4);
        this.$variant = variant;
        this.$alerts = alerts;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        int position = ((Number) index).intValue();
        Composer itemComposer = (Composer) composer;
        int flags = ((Number) changed).intValue();
        switch (this.$variant) {
            case 0:
                // Bits 2 and 4 describe the scope argument. When the caller left them 0, the
                // composer is asked, and 4 (changed) or 2 (same) is set.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) itemComposer).changedInstance(itemScope) ? 4 : 2;
                }

                // 3 * 16 is the mask 48 over the index bits. 32 marks a changed index and 16 an
                // unchanged one.
                if ((flags & 3 * 16) == 0) {
                    flags |= ((ComposerImpl) itemComposer).changed(position) ? 32 : 16;
                }

                // Skipping needs scope bits equal to 2, index bits equal to 16, bit 128 set and
                // bit 0 clear. Flags 146 pass while the composer is skipping. Flags 18 (both
                // unchanged but no 128) fail, so the row is drawn.
                if ((flags & 0x93) == 146 && ((ComposerImpl) itemComposer).getSkipping()) {
                    ((ComposerImpl) itemComposer).skipToGroupEnd();
                } else {
                    // An index outside the list makes List.get throw IndexOutOfBoundsException.
                    MessageItem message = (MessageItem) ((List) this.$alerts).get(position);
                    ComposerImpl composerImpl = (ComposerImpl) itemComposer;
                    // This branch and the other one open replace groups with different keys, so
                    // the two kinds of row keep separate groups.
                    composerImpl.startReplaceGroup(501575584);
                    String title = message.title;
                    Modifier padded = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 16);
                    ActionV2 action = message.action;
                    AlertComposables.showAlert(title, message.message, action, this.$onAction, padded, message.type, composerImpl, 24576);
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
            default:
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) itemComposer).changedInstance(itemScope) ? 4 : 2;
                }

                if ((flags & 3 * 16) == 0) {
                    flags |= ((ComposerImpl) itemComposer).changed(position) ? 32 : 16;
                }

                if ((flags & 0x93) == 146 && ((ComposerImpl) itemComposer).getSkipping()) {
                    ((ComposerImpl) itemComposer).skipToGroupEnd();
                } else {
                    // Same checks as variant 0, but the element is cast to AlertCard. Its body,
                    // severity, action and secondary action are passed to alertCard.
                    AlertCard card = (AlertCard) ((List) this.$alerts).get(position);
                    ComposerImpl composerImpl = (ComposerImpl) itemComposer;
                    composerImpl.startReplaceGroup(501989868);
                    String cardTitle = card.title;
                    Modifier cardModifier = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 16);
                    AlertCardComposablesKt.alertCard(cardTitle, card.body, card.severity, this.$onAction, cardModifier, card.action, card.secondaryAction, composerImpl, 24576);
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
