package app.feed;

/**
 * The record that the feed cache's steps return: BuildFeedItemCoroutine's holds a fresh CachedFeed,
 * ClearStateCoroutine's and LoadStateCoroutine's hold null.
 */
public final class FeedCacheRecord {
    public final CachedFeed cachedFeed;

    public FeedCacheRecord(CachedFeed cachedFeed) {
        this.cachedFeed = cachedFeed;
    }
}
