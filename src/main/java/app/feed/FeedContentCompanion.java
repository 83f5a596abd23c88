/*
 * Exposes FeedContent.SERIALIZER through serializer(), marked as never null.
 */
package app.feed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FeedContentCompanion {
    @NotNull
    public final KSerializer serializer() {
        return FeedContent.SERIALIZER;
    }
}
