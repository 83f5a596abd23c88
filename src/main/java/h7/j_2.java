/*
 * Named option holding a non-empty key string, a default value and an i_2 that writes it into a
 * digest. Equality and hashing use only the key, so two options with the same key but different
 * defaults are equal. The cached key bytes in d start as null and are filled in by k.
 */
package h7;

import Xe.E_2;

import android.text.TextUtils;

public final class j_2 {
    public static final E_2 e = new E_2(16);
    public final i_2 b;
    public final String c;
    public final Object a;
    public volatile byte[] d;

    public static j_2 a(Object object, String string) {
        return new j_2(string, object, e);
    }

    public j_2(String string, Object object, i_2 keyUpdater) {
        if (!TextUtils.isEmpty(string)) {
            this.c = string;
            this.a = object;
            this.b = keyUpdater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    @Override
    public final String toString() {
        return r3.c_2.j(new StringBuilder("Option{key='"), this.c, "'}");
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof j_2)) return false;
        object = (j_2)object;
        return this.c.equals(((j_2)object).c);
    }

    @Override
    public final int hashCode() {
        return this.c.hashCode();
    }
}
