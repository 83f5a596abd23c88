/*
 * Menu item that hands all six constructor values straight to MenuItem2 and adds no behaviour of
 * its own.
 */
package app.account.menu;

public final class OptionItem extends MenuItem2 {
    public OptionItem(int iconRes, int titleRes, int subtitleRes, int flags, boolean enabled, boolean visible) {
        super(
                iconRes,
                titleRes,
                subtitleRes,
                flags,
                enabled,
                visible
        );
    }
}
