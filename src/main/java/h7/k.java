/*
 * Map from j_2 options to values, held in b. Method c returns the stored value, or the option's
 * default when the option is absent. Method b writes each entry into a MessageDigest in the map's
 * index order, through each option's own i_2 and with the option's cached key bytes.
 */
package h7;

import java.security.MessageDigest;

import x.F_2;

public final class k
implements g_2 {
    public final D7.c_2 b = new D7.c_2(0);

    @Override
    public final void b(MessageDigest messageDigest) {
        int n = 0;
        while (true) {
            F_2 values = this.b;
            if (n >= values.c) {
                return;
            }
            j_2 option = (j_2)values.f(n);
            Object object = this.b.k(n);
            i_2 keyUpdater = option.b;
            // Key bytes are computed lazily and cached on the option.
            if (option.d == null) {
                // Because the field is volatile, other threads see the finished array; two threads
                // may each compute it, and they produce equal bytes.
                option.d = option.c.getBytes(g_2.a);
            }
            keyUpdater.a(option.d, object, messageDigest);
            ++n;
        }
    }

    public final Object c(j_2 option) {
        F_2 values = this.b;
        // containsKey is checked first, so an option stored with a null value returns null rather
        // than its default.
        return values.containsKey(option) ? values.get(option) : option.a;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof k)) return false;
        object = (k)object;
        return this.b.equals(((k)object).b);
    }

    @Override
    public final int hashCode() {
        return this.b.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Options{values=");
        stringBuilder.append(this.b);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
