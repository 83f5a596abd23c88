/*
 * Returns the shared ContentUrlDataSerializer instance when a kotlinx.serialization serializer is
 * requested.
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ContentUrlDataSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ContentUrlDataSerializer.INSTANCE;
    }
}
