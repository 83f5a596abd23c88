/*
 * A Function2 that, given a composer, calls CardComposables.CardByType again with the values
 * captured at construction.
 */
package app.ui.cards2;

import app.ui2.CardComposables;

import au.com.valdevan.common.composable.CardBodyData;
import au.com.valdevan.common.composable.CardButtonData;
import au.com.valdevan.common.composable.CardIcon;
import au.com.valdevan.common.composable.CardImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardLayoutLambda implements Function2 {
    public final CardContentType header;
    public final CardBodyData body;
    public final androidx.compose.ui.Modifier modifier;
    public final CardIcon icon;
    public final String title;
    public final CardImage image;
    public final CardButtonData button;
    public final Function0 onClick;
    public final int changed;
    public final int changed2;

    /**
     * The constructor's parameter order differs both from the field order and from the order used
     * in the call in invoke. Callers must follow this signature, not the field list.
     */
    public CardLayoutLambda(int changed, int changed2, CardBodyData body, CardButtonData button, CardIcon icon, CardImage image, String title, Function0 onClick, androidx.compose.ui.Modifier modifier, CardContentType header) {
        this.header = header;
        this.body = body;
        this.modifier = modifier;
        this.icon = icon;
        this.title = title;
        this.image = image;
        this.button = button;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
        ((Number) instance1).intValue();
        // 1 is ORed into the stored changed mask before updateChangedFlags; for example, a stored
        // 6 becomes 7. The int argument given to invoke is read but never used.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CardBodyData cardBodyData = this.body;
        Function0 onClick = this.onClick;
        // changed2 is forwarded unchanged as the last argument.
        int defaults = this.changed2;
        // CardByType takes button before onClick. The three composables called in
        // CardVariantLambda take onClick before button.
        CardComposables.CardByType(this.header, cardBodyData, this.modifier, this.icon, this.title, this.image, this.button, onClick, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
