/*
 * Returns the generated kotlinx.serialization serializer for Detail through its companion object.
 */
package app.inbox.data;

import org.jetbrains.annotations.NotNull;

public final class FourthSerializerProvider {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return Detail.Companion.serializer();
    }
}
