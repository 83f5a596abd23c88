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
    public final p0.q_2 modifier;
    public final int changedBits;

    public ContentWrapper2(ResultScreenButton content, p0.q_2 modifier, int changedBits, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        int kind=this.kind;
        d0.n_2 composer = (d0.n_2) composerValue;
         ((Number) changedValue).intValue();
        switch (kind){
            case 0: {
                // Bit 0 is set on the stored bits in both branches, and the changed value passed
                // to invoke is unboxed and dropped.
                int updatedFlags = d0.d_2.Y(changedBits | 1);
                ResultScreenButton currentContent = content;
                p0.q_2 currentModifier = modifier;
                PreferenceScreens.SectionHeaderContent(currentContent, currentModifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default:{
                int updatedFlags = d0.d_2.Y(changedBits | 1);
                ResultScreenButton currentContent = content;
                p0.q_2 currentModifier = modifier;
                PreferenceScreens.SectionContent(currentContent, currentModifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }


    }
}
