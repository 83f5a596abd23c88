/*
 * Captures a ResultScreenButton and a modifier. When invoked with a composer, it calls
 * PreferenceScreens.SectionHeaderContent for kind 0 or PreferenceScreens.SectionContent for any
 * other kind, with the same arguments.
 */
package app.ui.cards2;

import app.ui2.PreferenceScreens;

import app.navigation2.ResultScreenButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceSectionContent implements Function2 {
    public final int kind;
    public final ResultScreenButton content;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedBits;

    /**
     * kind is the last constructor argument, after changedBits.
     */
    public PreferenceSectionContent(ResultScreenButton content, androidx.compose.ui.Modifier modifier, int changedBits, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
         ((Number) changedValue).intValue();
        // Both branches ignore the incoming mask and derive flags from the stored changedBits with
        // bit 0 set; only the function called differs.
        switch (kind){
            case 0: {
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                PreferenceScreens.SectionHeaderContent(content, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default:{
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                PreferenceScreens.SectionContent(content, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }


    }
}
