/*
 * Pooled, reusable query that records positional arguments and replays them onto a SupportProgram.
 * obtain takes the smallest pooled query whose capacity fits, or makes a new one, and sets its SQL
 * and bind count. Callers fill slots through the bind methods, bindTo copies the slots out, and
 * release puts the query back into the shared pool. Every pool access synchronizes on POOL.
 */
package app.db.query;

import app.db.sqlite.SupportProgram;
import app.db.sqlite.SupportQuery;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class SqlQuery implements SupportQuery, SupportProgram {

    /**
     * Keyed by capacity; a put with a capacity already present replaces the earlier query.
     */
    public static final TreeMap POOL = new TreeMap();
    /**
     * Kind of each slot: 1 null, 2 long, 3 double, 4 string, 5 blob. 0 means never bound, and
     * bindTo skips it.
     */
    public final int[] bindTypes;
    public final int capacity;
    public final double[] doubleArgs;
    public final long[] longArgs;
    public int bindCount;
    public volatile String sql;

    public final byte[][] blobArgs;
    public final String[] stringArgs;

    public SqlQuery(int capacity) {
        this.capacity = capacity;

        // The arrays have capacity + 1 slots because bind indices start at 1; slot 0 is unused.
        int i = capacity + 1;
        this.bindTypes = new int[i];
        this.longArgs = new long[i];
        this.doubleArgs = new double[i];
        this.stringArgs = new String[i];
        this.blobArgs = new byte[i][];
    }

    public static SqlQuery obtain(int capacity, String sql) {
        TreeMap queryPool = POOL;
        synchronized (queryPool) {
            // ceilingEntry picks the smallest capacity not below the request. With pooled
            // capacities 4 and 8, obtain(5) takes the 8 and sets bindCount to 5.
            Map.Entry ceilingEntry = queryPool.ceilingEntry(capacity);
            if (ceilingEntry != null) {
                queryPool.remove(ceilingEntry.getKey());
                SqlQuery query = (SqlQuery) ceilingEntry.getValue();
                query.sql = sql;
                query.bindCount = capacity;
                return query;
            }
        }
        SqlQuery query2 = new SqlQuery(capacity);
        query2.sql = sql;
        query2.bindCount = capacity;
        return query2;
    }

    @Override
    public final void bindNull(int index) {
        this.bindTypes[index] = 1;
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    @Override
    public final void bindTo(SupportProgram program) {
        // Only indices 1 to bindCount are bound, so a larger pooled query replays just the
        // requested slots.
        int max = this.bindCount;
        for (int index = 1; index <= max; ++index) {
            int bindType = this.bindTypes[index];

            if (bindType != 1) {
                if (bindType == 2) {
                    program.bindLong(this.longArgs[index], index);
                } else if (bindType == 3) {
                    program.bindDouble(this.doubleArgs[index], index);
                } else if (bindType == 4) {
                    String string = this.stringArgs[index];
                    program.bindString(index, string);
                } else if (bindType == 5) {
                    byte[] blobArg = this.blobArgs[index];
                    program.bindBlob(blobArg, index);
                }
            } else {
                program.bindNull(index);
            }
        }
    }

    @Override
    public final void close() {
        return;
    }

    @Override
    public final void bindBlob(final byte[] value, int index) {
        this.bindTypes[index] = 5;
        this.blobArgs[index] = value;
    }

    @Override
    public final void bindDouble(final double value, int index) {
        this.bindTypes[index] = 3;
        this.doubleArgs[index] = value;
    }

    @Override
    public final void bindLong(final long value, int index) {
        this.bindTypes[index] = 2;
        this.longArgs[index] = value;
    }

    @Override
    public final void bindString(int index, String value) {
        this.bindTypes[index] = 4;
        this.stringArgs[index] = value;
    }

    public final void release() {
        TreeMap queryPool = POOL;
        synchronized (queryPool) {
            queryPool.put(Integer.valueOf(this.capacity), this);
            int size = queryPool.size();
            if (size > 15) {
                // Shrink the pool to 10 entries, dropping the largest queries first.
                int size2 = queryPool.size() - 10;
                // With 16 entries, size2 starts at 6. Each pass removes the largest remaining key,
                // and the loop stops when size2 reaches 0, leaving 10.
                Iterator it = queryPool.descendingKeySet().iterator();
                while (true) {
                    int next = size2 - 1;
                    if (size2 <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    size2 = next;
                }
            }
        }
    }
}
