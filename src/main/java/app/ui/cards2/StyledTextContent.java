/*
 * Stores every argument of a styledText call, including three flag words. It repeats that call
 * each time it is invoked with a composer. The changed argument given to invoke is not read.
 */
package app.ui.cards2;

import components.TextComposablesKt;
import font.FontFamily;
import fonts.FontStyle;
import font.FontWeight;
import androidx.compose.runtime.Composer;
import runtime.ComposerUpdater;
import style.TextAlign;
import style.TextDecoration;
import text.TextLayoutState;
import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledTextContent implements Function2 {
    /**
     * The second changed word. Unlike $$changed, it goes through updateChangedFlags without its
     * low bit being set.
     */
    public final int $$changed1;
    public final FontStyle $fontStyle;
    public final int $minLines;
    public final long $backgroundColor;
    public final TextLayoutState $style;
    public final long $letterSpacing;
    public final int $$changed;
    public final Function1 $onTextLayout;
    public final String $text;
    public final int $maxLines;
    public final FontFamily $fontFamily;
    public final FontWeight $fontWeight;
    public final boolean $softWrap;
    public final long $color;
    public final Modifier $modifier;
    /**
     * Default bits, passed to styledText exactly as stored.
     */
    public final int $$default;
    public final long $lineHeight;
    public final TextAlign $textAlign;
    public final int $overflow;
    public final TextDecoration $textDecoration;

    /**
     * Each parameter is stored in its own field and passed to styledText unchanged, apart from the
     * two changed words.
     */
    public StyledTextContent(String text, Modifier modifier, long color, long backgroundColor, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int maxLines, boolean softWrap, int overflow, int minLines, Function1 onTextLayout, TextLayoutState style, int changed, int changed1, int defaults) {
        this.$text = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$backgroundColor = backgroundColor;
        this.$fontStyle = fontStyle;
        this.$fontWeight = fontWeight;
        this.$fontFamily = fontFamily;
        this.$letterSpacing = letterSpacing;
        this.$textDecoration = textDecoration;
        this.$textAlign = textAlign;
        this.$lineHeight = lineHeight;
        this.$maxLines = maxLines;
        this.$softWrap = softWrap;
        this.$overflow = overflow;
        this.$minLines = minLines;
        this.$onTextLayout = onTextLayout;
        this.$style = style;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the first changed word gets its low bit set (for example 8 becomes 9) before
        // updateChangedFlags. The second is passed to updateChangedFlags as stored.
        TextComposablesKt.styledText(this.$text, this.$modifier, this.$color, this.$backgroundColor, this.$fontStyle, this.$fontWeight, this.$fontFamily, this.$letterSpacing, this.$textDecoration, this.$textAlign, this.$lineHeight, this.$maxLines, this.$softWrap, this.$overflow, this.$minLines, this.$onTextLayout, this.$style, (Composer) composer, ComposerUpdater.updateChangedFlags(this.$$changed | 1), ComposerUpdater.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
