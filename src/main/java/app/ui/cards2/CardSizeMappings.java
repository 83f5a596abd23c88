/*
 * Maps each CardSize ordinal to a switch case number: Normal to 1 and Large to 2.
 */
package app.ui.cards2;

public abstract class CardSizeMappings {
    // Switch indices for CardSize constants.
    public static final int[] $SwitchMap$app$ui$cards2$CardSize;

    static {
        int[] mapping = new int[CardSize.values().length];
        try {
            mapping[CardSize.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardSize.Large.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$cards2$CardSize = mapping;
    }
}
