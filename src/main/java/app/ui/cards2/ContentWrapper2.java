package app.ui.cards2;

import app.ui2.PreferenceScreens;

import app.navigation2.ResultScreenButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 calls SectionHeaderContent and any other kind calls SectionContent, both with the same
 * stored content and modifier.
 */
public final class ContentWrapper2 implements Function2 {
    public final int kind;
    public final ResultScreenButton content;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedBits;

    public ContentWrapper2(ResultScreenButton content, androidx.compose.ui.Modifier modifier, int changedBits, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        int kind=this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
         ((Number) changedValue).intValue();
        switch (kind){
            case 0: {
                // Bit 0 is set on the stored bits in both branches, and the changed value passed
                // to invoke is unboxed and dropped.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ResultScreenButton currentContent = content;
                androidx.compose.ui.Modifier currentModifier = modifier;
                PreferenceScreens.SectionHeaderContent(currentContent, currentModifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default:{
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ResultScreenButton currentContent = content;
                androidx.compose.ui.Modifier currentModifier = modifier;
                PreferenceScreens.SectionContent(currentContent, currentModifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }


    }
}
