/*
 * Orders Google Sign-In Scope objects by comparing their scope URI strings with String.compareTo,
 * which is lexicographic by UTF-16 code unit. The shared BY_NAME instance uses variant 0.
 */
package app.google.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator BY_NAME = new ScopeComparator(0);
    public final int variant;

    public ScopeComparator(int variant) {
        this.variant = variant;
    }

    // Every variant orders scopes by their scope string.
    @Override
    public final int compare(Object first, Object second) {
        switch (variant) {
            case 0:
                {
                    // Both casts throw ClassCastException when either argument is not a Scope.
                    Scope scope = (Scope) first;
                    Scope other = (Scope) second;
                    return scope.getScopeUri().compareTo(other.getScopeUri());
                }
            default:
                {
                    Scope scope = (Scope) first;
                    Scope other = (Scope) second;
                    return scope.getScopeUri().compareTo(other.getScopeUri());
                }
        }
    }
}
