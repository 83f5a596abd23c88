/*
 * Menu item with one shared INSTANCE whose equality, hash and text form depend only on its class,
 * never on the values passed to MenuItem2.
 */
package app.account.menu;

import au.com.valdevan.R;

public final class SecurityOption extends MenuItem2 {
    public static final SecurityOption INSTANCE = new SecurityOption(
            R.drawable.ic_logout,
            R.string.account_menu_security,
            0,
            28,
            false,
            false
    );

    public SecurityOption(int iconRes, int titleRes, int subtitleRes, int flags, boolean enabled, boolean visible) {
        super(
                iconRes,
                titleRes,
                subtitleRes,
                flags,
                enabled,
                visible
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecurityOption)) {
            return false;
        }

        // Any two SecurityOption objects compare equal, even ones built with different arguments,
        // which keeps the fixed hashCode below consistent with equals.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1808970525;
    }

    @Override
    public final String toString() {
        return "Security";
    }
}
