/*
 * Composable slot content for one product row, choosing what to draw by its type code. Type 0
 * draws the item's title with the theme's titleMedium style and the title colour from the content
 * colour local. Any other type draws the subtitle with bodyMedium and the subtitle colour. Both
 * branches skip the whole group when Compose reports the inputs unchanged.
 */
package app.auth;

import text.TextLayoutState;

import app.products.sync.ProductItem;
import app.ui.compose.ColorTokens;
import app.ui.compose.ContentColorLocal;
import app.ui.compose.LocalThemeSource;
import app.ui.compose.TextComposable;
import app.ui.compose.Typography;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.CompositionLocalKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int type;
    public final ProductItem state;

    public ContentLambda(ProductItem productItem, int type) {
        this.type = type;
        state = productItem;
    }

    @Override
    public Object invoke(Object object, Object object1) {
        switch(this.type) {
            case 0:
                Composer composer2 = (Composer) object;

                // Low two bits equal to 2 together with a skipping composer mean nothing changed,
                // so the previous title output is kept.
                if((((Number) object1).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();

                    return Unit.INSTANCE;
                }

                ProductItem productItem = this.state;
                CompositionLocalKey key = LocalThemeSource.key;
                // Typography and colours are read from composition locals, so a different theme
                // provider above this call changes the style without touching the item.
                TextLayoutState title = ((Typography) ((ComposerImpl) composer2).consume(key)).titleMedium;

                CompositionLocalKey colorKey = ContentColorLocal.key;

                ColorTokens colorTokens = (ColorTokens) ((ComposerImpl) composer2).consume(colorKey);

                TextComposable.Text(productItem.title, null,
                        colorTokens.titleColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 2147483647, 0, null, title, composer2, 0, 3072, 57338);

                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) object;
                // This is the inverse of the skip test in the title branch: content is drawn
                // unless the flags' low two bits equal 2 and the composer is skipping.
                if((((Number) object1).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {

                    String subtitle = state.subtitle;
                    // A null subtitle emits nothing but still returns normally, leaving the slot
                    // empty.
                    if(subtitle != null) {

                        TextLayoutState textLayoutState2 = ((Typography) ((ComposerImpl) composer3).consume(LocalThemeSource.key)).bodyMedium;
                        long color2 = ((ColorTokens) ((ComposerImpl) composer3).consume(ContentColorLocal.key)).subtitleColor;

                        TextComposable.Text(subtitle, null,
                                color2, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 2147483647, 0, null, textLayoutState2, composer3, 0, 3072, 57338);
                    }
                    return Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();

                    return Unit.INSTANCE;
                }
        }
    }
}
