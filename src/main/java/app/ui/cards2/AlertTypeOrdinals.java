/*
 * Builds a table from ResultCategory ordinals to switch case numbers, giving Status 1 and
 * Navigation 2.
 */
package app.ui.cards2;

/**
 * Switch table mapping {@link ResultCategory} ordinals to case indices.
 */
public abstract class AlertTypeOrdinals {
    public static final int[] $SwitchMap$app$ui$cards2$ResultCategory;

    static {
        // The table is sized by the enum's value count, so every other constant keeps 0.
        int[] ordinals = new int[ResultCategory.values().length];
        try {
            ordinals[ResultCategory.Status.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResultCategory.Navigation.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$cards2$ResultCategory = ordinals;
    }
}
