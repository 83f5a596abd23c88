/*
 * Draws a card's buttons from captured CardButtonData when invoked with a composer and changed
 * bits. Variant 0 draws the primary action with primaryButton when present, then the secondary
 * action with secondaryButton when present; both use the data's action handler. Any other variant
 * calls cardButtons with the whole data, then calls row with a modifier built from the companion
 * and 12.
 */
package app.ui.cards2;

import au.com.valdevan.common.composable.CardButtonData;
import au.com.valdevan.domain.model.ActionV2;
import components.ActionButtonComposablesKt;
import layout.ButtonRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import ui.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardButtonsContent implements Function2 {
    public final CardButtonData $actionButtons;
    public final int $variant;

    public CardButtonsContent(CardButtonData actionButtons, int variant) {
        this.$variant = variant;
        this.$actionButtons = actionButtons;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer buttonsComposer = (Composer) composer;
        int flags = ((Number) changed).intValue();
        CardButtonData buttons = this.$actionButtons;
        Unit shown = null;
        switch (this.$variant) {
            case 0:
                // The body runs unless the low two bits equal 2 and the composer is skipping.
                // Flags 2 while skipping skip the body; flags 3 or 0 always draw.
                if ((flags & 3) != 2 || !((ComposerImpl) buttonsComposer).getSkipping()) {
                    ActionV2 primaryButton = buttons.getPrimaryButton();
                    ((ComposerImpl) buttonsComposer).startReplaceGroup(-322262321);
                    if (primaryButton != null) {
                        ActionButtonComposablesKt.primaryButton(primaryButton, null, buttons.getOnHandleAction(), (ComposerImpl) buttonsComposer, 0);
                        shown = Unit.INSTANCE;
                    }

                    ((ComposerImpl) buttonsComposer).endReplaceGroup();
                    ActionV2 secondaryButton = buttons.getSecondaryButton();
                    // A null secondary action draws nothing, so both, one or neither button can
                    // appear.
                    if (secondaryButton != null) {
                        ActionButtonComposablesKt.secondaryButton(secondaryButton, null, buttons.getOnHandleAction(), (ComposerImpl) buttonsComposer, 0);
                    }
                } else {
                    ((ComposerImpl) buttonsComposer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            default:
                if ((flags & 3) != 2 || !((ComposerImpl) buttonsComposer).getSkipping()) {
                    ActionButtonComposablesKt.cardButtons(buttons, buttonsComposer, 0);
                    // This row call runs after cardButtons, under the same skip check.
                    ButtonRowKt.row(buttonsComposer, androidx.compose.foundation.layout.c_2.m(ModifierCompanion.INSTANCE, 12));
                } else {
                    ((ComposerImpl) buttonsComposer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }
}
