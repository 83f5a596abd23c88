package app.di2;

import java.util.HashMap;

public final class MapStore {
    /**
     * A raw map exposed as a mutable public field. Callers read and write it directly.
     */
    public final HashMap entries = new HashMap<>();
}
