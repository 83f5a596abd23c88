/*
 * Fixed styleable attribute id arrays for theme and layout lookups, indexed by position.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = {
        2130969269, 2130969756
    };
    public static final int[] layoutAttrs = {
        16842931, 2130969287, 2130969288, 2130969289, 2130969338, 2130969351, 2130969352
    };
}
