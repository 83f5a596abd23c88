/*
 * Holds a shared maximum width constant of 600 as a float.
 */
package app.ui.cards2;

public abstract class LayoutDimens {
    public static final float MaxWidth = 600.0F;

}
