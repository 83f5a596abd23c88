/*
 * A Function2 that, given a composer, draws one card again from the values captured at
 * construction, choosing the composable by variant. Variant 0 calls CardTemplates.CardTemplate,
 * variant 1 calls CardFrames.CardFrame, and any other value calls CardLayout.CardContent. All
 * three branches pass the same arguments in the same order with the same adjusted changed flags,
 * so the variant is the only thing that differs between them.
 */
package app.ui.cards2;

import app.ui2.CardFrames;
import app.ui2.CardLayout;
import app.ui2.CardTemplates;

import au.com.valdevan.common.composable.CardBodyData;
import au.com.valdevan.common.composable.CardButtonData;
import au.com.valdevan.common.composable.CardIcon;
import au.com.valdevan.common.composable.CardImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardVariantLambda implements Function2 {
    /**
     * The variant is fixed at construction. A value other than 0 or 1 is not rejected; it falls
     * through to CardLayout.CardContent.
     */
    public final int variant;
    public final CardContentType type;
    public final CardBodyData body;
    public final androidx.compose.ui.Modifier modifier;
    public final CardIcon icon;
    public final String title;
    public final CardImage image;
    public final Function0 onClick;
    public final CardButtonData button;
    /**
     * The stored changed mask of the call being repeated. Each branch ORs in 1 and passes the
     * result through updateChangedFlags.
     */
    public final int changed;

    /**
     * changed and variant are the first two parameters and type is the last. Swapping the two ints
     * silently picks a different composable.
     */
    public CardVariantLambda(int changed, int variant, CardBodyData body, CardButtonData button, CardIcon icon, CardImage image, String title, Function0 onClick, androidx.compose.ui.Modifier modifier, CardContentType type) {
        this.variant = variant;
        this.type = type;
        this.body = body;
        this.modifier = modifier;
        this.icon = icon;
        this.title = title;
        this.image = image;
        this.onClick = onClick;
        this.button = button;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
                ((Number) instance1).intValue();
                // The int argument given to invoke is read but not used; only the stored mask
                // counts. For example, a stored 4 becomes 5 here.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CardBodyData cardBodyData = this.body;
                Function0 onClick = this.onClick;
                CardButtonData cardButtonData = this.button;
                // onClick is passed before button here, the reverse of the order
                // CardComposables.CardByType takes in CardLayoutLambda.
                CardTemplates.CardTemplate(this.type, cardBodyData, this.modifier, this.icon, this.title, this.image, onClick, cardButtonData, composer, flags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) instance0;
                ((Number) instance1).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CardBodyData cardBodyData2 = this.body;
                Function0 onClick2 = this.onClick;
                CardButtonData cardButtonData2 = this.button;
                CardFrames.CardFrame(this.type, cardBodyData2, this.modifier, this.icon, this.title, this.image, onClick2, cardButtonData2, composer2, flags2);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) instance0;
                ((Number) instance1).intValue();
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CardBodyData cardBodyData3 = this.body;
                Function0 onClick3 = this.onClick;
                CardButtonData cardButtonData3 = this.button;
                CardLayout.CardContent(this.type, cardBodyData3, this.modifier, this.icon, this.title, this.image, onClick3, cardButtonData3, composer3, flags3);
                return Unit.INSTANCE;
        }
    }
}
