package app.ui;

import app.support.ThemeStyle;

public final class FenraVel extends ThemeStyle {
    public static final FenraVel INSTANCE = new FenraVel();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any FenraVel equals any other, so the fixed hash code stays consistent with equals.
        return this == obj || (obj instanceof FenraVel);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -375245584;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FenraVel";
    }
}
