/*
 * Composable content lambda that draws one line of text from a StoreOwnerLambda, chosen by
 * variant. Variant 0 shows title in the primary text colour with the title style. Variant 1 shows
 * detail, and any other variant shows description, both in the secondary text colour with the body
 * style. Each branch reads typography and colours from composition locals, and all branches end by
 * returning Unit.
 */
package app.payments.history;

import app.ui.compose.ColorTokens;
import app.ui.compose.ContentColorLocal;
import app.ui.compose.LocalThemeSource;
import app.ui.compose.TextComposable;
import app.ui.compose.Typography;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentHistoryTextComposable implements Function2 {
    public final int variant;
    public final StoreOwnerLambda item;

    public PaymentHistoryTextComposable(StoreOwnerLambda storeOwnerLambda, int variant) {
        this.variant = variant;
        this.item = storeOwnerLambda;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) first;
                // The group is skipped only when both conditions hold: the low two bits of the
                // changed flags equal 2, and the composer is skipping. For example, flags 2 with
                // skipping true skip; flags 3, or flags 2 while not skipping, draw the text.
                if ((((Number) second).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    String text = this.item.title;
                    // typography is read before the colour scheme
                    Typography typography = (Typography) ((ComposerImpl) composer).consume(LocalThemeSource.local);
                    TextComposable.Text(text, null, ((ColorTokens) ((ComposerImpl) composer).consume(ContentColorLocal.local)).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.titleStyle, composer, 0, 0, 65530);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Variant 1 differs from the default branch only in its text source, detail
                    // rather than description; colour and style are the same.
                    String text = this.item.detail;
                    Typography typography = (Typography) ((ComposerImpl) composer).consume(LocalThemeSource.local);
                    TextComposable.Text(text, null, ((ColorTokens) ((ComposerImpl) composer).consume(ContentColorLocal.local)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyStyle, composer, 0, 0, 65530);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            }
            default: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Any variant other than 0 or 1 lands here, for example 2 or 9, and draws
                    // description.
                    String text = this.item.description;
                    Typography typography = (Typography) ((ComposerImpl) composer).consume(LocalThemeSource.local);
                    TextComposable.Text(text, null, ((ColorTokens) ((ComposerImpl) composer).consume(ContentColorLocal.local)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyStyle, composer, 0, 0, 65530);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
