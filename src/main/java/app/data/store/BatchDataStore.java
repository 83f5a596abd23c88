/*
 * Extends DataStore with queueing of BatchItems and with taking them back in batches sized by a
 * limit.
 */
package app.data.store;

import app.batch.BatchItem;

import java.util.ArrayList;

/**
 * Adds batch queueing to the plain key-value store contract.
 */
public interface BatchDataStore extends DataStore {

    void enqueue(BatchItem batchItem);

    ArrayList<BatchItem> takeBatch(int limit);

}
