/*
 * NavDirections carrying only an action id and an empty Bundle made per instance. Equality and
 * hashing use the id alone, so two instances with the same id are equal even if their bundles
 * differ.
 */
package z2;

import android.os.Bundle;

import androidx.lifecycle.m0_2;

public final class a_2 implements androidx.navigation.NavDirections {
    public final int a;
    public final Bundle b;

    public a_2(int a) {
        this.a = a;
        b = new Bundle();
    }

    @Override
    public final Bundle getArguments() {
        return b;
    }

    @Override
    public final int getActionId() {
        return a;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o != null && a_2.class.equals(o.getClass())) {
            a_2 other = (a_2) o;
            return a != other.a ? false : result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For id 5 this gives 36; bundle contents never enter the hash.
        return 31 + a;
    }

    @Override
    public final String toString() {
        return m0_2.l(new StringBuilder("ActionOnlyNavDirections(actionId="), a, ')');
    }
}
