/*
 * Reads and writes keyed entries in an Android Parcel, where each entry starts with a size int
 * followed by a key int. writeKey writes a placeholder size of 0 and the key, and fixes the
 * previous entry's size only when the next key is written. seekKey walks forward from cursor,
 * jumping by each stored size, until it finds the key or reaches a key that sorts after it.
 * createNested builds a child index that starts at the parcel's current position, ends where the
 * parent's next entry begins, passes on the parent's three maps and indents the prefix by two
 * spaces.
 */
package app.parcel2;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.benefits.header.Helpers;
import androidx.collection.ArrayMap;

/**
 * Implementation of {@link ParcelIndex} based on an {@link android.os.Parcel}.
 */
public final class ParcelDataIndex extends ParcelIndex {

    public final Parcel parcel;
    /**
     * Together with dataEnd, bounds the region this index reads, as parcel positions; dataEnd is
     * exclusive in seekKey's loop.
     */
    public final int dataStart;
    public final int dataEnd;
    public final String prefix;
    /**
     * Position of the next entry header to read; starts at dataStart and moves forward by each
     * entry's stored size.
     */
    public int cursor;

    // position of the size field written for each key
    public final SparseIntArray keyOffsets = new SparseIntArray();

    // the last written key, or -1 before the first one
    public int lastKey = -1;

    // the key of the entry last read, or -1 before the first one
    public int currentKey = -1;

    public ParcelDataIndex(Parcel parcel) {
        // Covers the parcel from its current position to its data size, with an empty prefix and
        // three new empty maps.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    public ParcelDataIndex(Parcel parcel, int dataStart, int dataEnd, String prefix, ArrayMap first, ArrayMap second, ArrayMap third) {
        super(first, second, third);

        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.cursor = dataStart;
        this.prefix = prefix;
    }

    @Override
    public final ParcelDataIndex createNested() {
        Parcel p = parcel;
        int position = p.dataPosition();
        int cursor = this.cursor;
        // If nothing has been read yet, the child inherits the parent's end; otherwise it stops at
        // the parent's cursor, the start of the next entry. For example, after reading a 24-byte
        // entry at 0, cursor is 24 and the child covers the current position up to 24.
        int end = cursor == dataStart ? dataEnd : cursor;

        String nestedPrefix = Helpers.appendTwoStrings(new StringBuilder(), prefix, "  ");

        ArrayMap stack = firstStack;
        ArrayMap stack2 = secondStack;
        ArrayMap stack3 = thirdStack;
        // The child receives the parent's three map references.
        ParcelDataIndex index = new ParcelDataIndex(p, position, end, nestedPrefix, stack, stack2, stack3);
        return index;
    }

    @Override
    public final boolean seekKey(int key) {
        while (this.cursor < this.dataEnd) {
            int currentKey = this.currentKey;

            // The key read last is checked before anything new is read, so seeking the current key
            // again returns true without moving.
            if (currentKey == key) {
                return true;
            } else if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            } else {
                int cursor1 = this.cursor;
                Parcel parcel = this.parcel;
                // Reads the size and key of the entry at cursor and then advances cursor by that
                // size; the parcel is left just after the key, where the entry's data starts.
                parcel.setDataPosition(cursor1);

                int readInt = parcel.readInt();
                this.currentKey = parcel.readInt();
                this.cursor += readInt;
            }
        }

        // When the loop ends at dataEnd, a match on the last key read still counts.
        if (this.currentKey == key) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void writeKey(int key) {
        int lastKey = this.lastKey;
        SparseIntArray keyOffsets = this.keyOffsets;
        Parcel parcel = this.parcel;
        // Skipped for the first key, since there is no earlier entry to size.
        if (lastKey >= 0) {
            // go back and fill in the size of the previous entry
            int offset = keyOffsets.get(lastKey);
            int position = parcel.dataPosition();
            parcel.setDataPosition(offset);
            // The size covers the size int, the key int and the data up to the current position;
            // an entry begun at 100 with writing now at 132 gets size 32.
            parcel.writeInt(position - offset);
            parcel.setDataPosition(position);
        }

        this.lastKey = key;
        // Records where this entry's size field sits and writes 0 as a placeholder until the next
        // writeKey fills it in.
        keyOffsets.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }
}
