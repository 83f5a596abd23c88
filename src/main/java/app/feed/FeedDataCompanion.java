/*
 * Exposes FeedData.SERIALIZER through serializer(), marked as never null.
 */
package app.feed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FeedDataCompanion {
    @NotNull
    public final KSerializer serializer() {
        return FeedData.SERIALIZER;
    }
}
