package app.feed;

import au.com.valdevan.domain.model.feed.FeedApiContent;

/** A fetched feed with the wall-clock time (ms) it was cached at; BuildFeedItemCoroutine makes one. */
public final class CachedFeed {
    public final FeedApiContent.Data data;
    public final long timeInMillis;

    public CachedFeed(FeedApiContent.Data data, long timeInMillis) {
        this.data = data;
        this.timeInMillis = timeInMillis;
    }
}
