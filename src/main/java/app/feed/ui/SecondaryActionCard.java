/*
 * Feed item built from a NeedHelpItem that exposes the item's id and a one-element list holding
 * the card's secondary action. It reports null for both its first and last position.
 */
package app.feed.ui;

import java.util.List;

public final class SecondaryActionCard implements FeedItem {
    public final String id;
    public final List secondaryActions;

    public SecondaryActionCard(ExpandableItem cardModel) {
        // The cast throws ClassCastException for any ExpandableItem that is not a NeedHelpItem.
        NeedHelpItem item = (NeedHelpItem) cardModel;
        this.id = item.id();
        this.secondaryActions = kotlin.collections.CollectionsKt.listOf(item.getCard().getSecondaryAction());
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final List getSecondaryActions() {
        return this.secondaryActions;
    }

    @Override
    public final Integer getLastPosition() {
        return null;
    }

    @Override
    public final Integer getFirstPosition() {
        return null;
    }
}
