/*
 * Observer told when the value under a key changes or when a set of keys is removed.
 */
package app.data.store;

import app.events.DataObserver;

import java.security.NoSuchAlgorithmException;
import java.util.Set;

public interface DataStoreListener extends DataObserver {

    void onDataUpdated(Object value, String key) throws NoSuchAlgorithmException;

    void onDataRemoved(Set<String> keys);

}
