/*
 * Base holder of a DataSetObservable that data-set observers register with.
 */
package app.pager;

import android.database.DataSetObservable;

public abstract class DataSetHolder {
    public final DataSetObservable observable = new DataSetObservable();
}
