package app.feed;

/**
 * The record that the feed cache's steps return: BuildFeedItemCoroutine's holds a fresh CachedFeed,
 * ClearStateCoroutine's and LoadStateCoroutine's hold null.
 */
public final class ContactParcel {
    public final CachedFeed cachedFeed;

    public ContactParcel(CachedFeed cachedFeed) {
        this.cachedFeed = cachedFeed;
    }
}
