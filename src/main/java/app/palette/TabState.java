/*
 * Holds a tab's item list with an empty selection map and tracker, and picks the item with the
 * highest score once, at construction.
 */
package app.palette;

import android.util.SparseBooleanArray;

import collection.CompactMap;

import java.util.ArrayList;

public final class TabState {
    public static final TabDefaults DEFAULT = new TabDefaults();

    public final ArrayList<ScoredItem> items;
    public final SparseBooleanArray selection;
    public final CompactMap tracker;
    public final ScoredItem topItem;

    /**
     * The items reference is stored as given, and every element must be a ScoredItem or the cast
     * throws. An empty list gives a null topItem; scores [3, 7, 7] pick the first 7.
     */
    public TabState(ArrayList items, ArrayList list) {
        this.items = items;
        this.selection = new SparseBooleanArray();
        this.tracker = new CompactMap(0);
        // Keeps the first item with the highest score; stays null if no score is above Integer.MIN_VALUE.
        int size = items.size();
        int maxScore = Integer.MIN_VALUE;
        ScoredItem maxByOrNull = null;
        for (int i = 0; i < size; i++) {
            ScoredItem next = (ScoredItem) items.get(i);
            int score = next.score;
            if (score > maxScore) {
                maxByOrNull = next;
                maxScore = score;
            }
        }
        this.topItem = maxByOrNull;
    }
}
