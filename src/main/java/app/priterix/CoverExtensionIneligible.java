/*
 * Shared NamedState with a null message: equals matches any instance of this type, so hashCode
 * returns one fixed value to match, and toString returns the type name.
 */
package app.priterix;

import app.state.NamedState;

public final class CoverExtensionIneligible extends NamedState {

    /**
     * Single shared instance, created with a null message.
     */
    public static final CoverExtensionIneligible INSTANCE = new CoverExtensionIneligible(null);

    public CoverExtensionIneligible(String message) {
        super(message);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CoverExtensionIneligible);
    }

    @Override
    public int hashCode() {
        return 477882443;
    }

    @Override
    public String toString() {
        return "CoverExtensionIneligible";
    }
}
