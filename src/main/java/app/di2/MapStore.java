package app.di2;

import java.util.HashMap;

public final class MapStore {
    /**
     * The bindings by class, exposed as a mutable public field. Callers read and write it directly.
     */
    public final HashMap<Class<?>, Provider2> entries = new HashMap<>();
}
