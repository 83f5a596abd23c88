/*
 * Chains several o_2 transformations into one. Method a feeds each member's output into the next
 * member and returns the last result. Method b feeds every member's key data into a single
 * MessageDigest in list order. The constructor rejects an empty argument list, and equality and
 * hashing follow the list, so the same members in a different order form a different chain.
 */
package h7;

import android.content.Context;

import j7.B_2;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class h_2
implements o_2 {
    public final List b;

    public h_2(o_2 ... transformations) {
        // Arrays.asList is backed by the varargs array, so the list keeps the order the members
        // were given in.
        if (transformations.length != 0) {
            this.b = Arrays.asList(transformations);
            return;
        }
        throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    }

    @Override
    public final B_2 a(Context context, B_2 resource, int n, int n2) {
        B_2 previous = resource;
        Iterator iterator = this.b.iterator();
        do {
            if (!iterator.hasNext()) return previous;
            // For A followed by B, A's output is released only after B returns a different
            // resource, and the caller's original input is never released here.
            B_2 transformed = ((o_2)iterator.next()).a(context, previous, n, n2);
            // Releases intermediate results that are neither the input nor the new result.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.e();
            }
            previous = transformed;
        } while (true);
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        Iterator iterator = this.b.iterator();
        do {
            if (!iterator.hasNext()) return;
            ((o_2)iterator.next()).b(messageDigest);
        } while (true);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof h_2)) return false;
        object = (h_2)object;
        return this.b.equals(((h_2)object).b);
    }

    @Override
    public final int hashCode() {
        return this.b.hashCode();
    }
}
