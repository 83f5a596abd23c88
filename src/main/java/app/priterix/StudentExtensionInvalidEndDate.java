/*
 * Shared NamedState with a null message: equals matches any instance of this type, so hashCode
 * returns one fixed constant, and toString gives the type name.
 */
package app.priterix;

import app.state.NamedState;

public final class StudentExtensionInvalidEndDate extends NamedState {

    /**
     * Single shared instance, built with a null message.
     */
    public static final StudentExtensionInvalidEndDate INSTANCE = new StudentExtensionInvalidEndDate(null);

    public StudentExtensionInvalidEndDate(String message) {
        super(message);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof StudentExtensionInvalidEndDate);
    }

    @Override
    public int hashCode() {
        return 1752395581;
    }

    @Override
    public String toString() {
        return "StudentExtensionInvalidEndDate";
    }
}
