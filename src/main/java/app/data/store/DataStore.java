/*
 * Key-value store contract covering lookup by key, insertion, size, clearing, listing keys and
 * entries, flushing, and registering ClickLambda data.
 */
package app.data.store;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface DataStore {

    @Nullable
    Object get(String key);

    void set(Object value);

    int size();

    void clear();

    List<String> getKeys();

    Map<String, Object> getAll();

    void flush();

    void register(ClickLambda data);

}
