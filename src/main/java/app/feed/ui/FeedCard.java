/*
 * A dismissible feed item that also exposes its BaseCard and expanded state.
 */
package app.feed.ui;

import au.com.valdevan.domain.model.feed.BaseCard;

public interface FeedCard extends Dismissible, FeedItem {

    BaseCard getCard();

    boolean isExpanded();
}
