package app.coverlist;

/**
 * Shared single instance of the cover summary row; compare by reference against INSTANCE.
 */
public final class CoverSummaryItem extends CoverHeaderRow {

    public static final CoverSummaryItem INSTANCE = new CoverSummaryItem();
}
