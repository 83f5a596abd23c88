/*
 * Stateless singleton navigation event: any two instances compare equal, share one fixed hash code
 * and print as NavigateToNewClaim.
 */
package app.claim;

import app.memberdetail.ComponentProvider;

public final class NavigateToNewClaim implements ComponentProvider {
    public static final NavigateToNewClaim INSTANCE = new NavigateToNewClaim();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NavigateToNewClaim) && true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps all instances hashing alike, as equals treats every instance as
        // the same value.
        return -664029409;
    }

    @Override
    public final String toString() {
        return "NavigateToNewClaim";
    }
}
