/*
 * Common view of a feed entry: its id, its secondary actions and an optional first and last
 * position, where null means none.
 */
package app.feed.ui;

import java.util.List;

public interface FeedItem {
    String getId();

    List getSecondaryActions();

    Integer getLastPosition();

    Integer getFirstPosition();
}
