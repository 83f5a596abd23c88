/*
 * Single-method lookup that returns the value for a key, or null.
 */
package app.data.store;

import androidx.annotation.Nullable;

public interface ValueGetter {

    @Nullable
    Object get(String key);

}
