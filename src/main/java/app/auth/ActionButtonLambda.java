/*
 * Composable content lambda that draws one button. Unless Compose can skip the call, it reads a
 * dimension resource and builds a modifier from it. It then passes the enabled flag, the click
 * callback and the selected flag, together with that modifier, to
 * CardIllustrationBaseBinding.Button.
 */
package app.auth;

import app.ui2.DimensionResources;

import material.CardIllustrationBaseBinding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import ui.Modifier;
import ui.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final boolean isEnabled;
    public final Function0 onClick;
    public final boolean isSelected;

    public ActionButtonLambda(boolean isEnabled, Function0 onClick, boolean isSelected) {
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.isSelected = isSelected;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer2 = (Composer) object;
        // Compose passes change flags as the second argument. When their low two bits equal 2 (for
        // example 6 & 3 = 2) and the composer reports it is skipping, the whole group is skipped
        // and nothing is redrawn.
        if((((Number) object2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();

            return Unit.INSTANCE;
        } else {
            ModifierCompanion companion = ModifierCompanion.instance;

            float dimen = DimensionResources.dimensionResource(composer2, 2131165440);

            Modifier modifer = androidx.compose.foundation.layout.c_2.i(companion, dimen);

            boolean selected = isSelected;
            CardIllustrationBaseBinding.Button(isEnabled, onClick, modifer, selected, null, null, composer2, 0);

            return Unit.INSTANCE;
        }
    }
}
