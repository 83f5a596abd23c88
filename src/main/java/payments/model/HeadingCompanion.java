/*
 * Exposes serializer(), which returns the single shared HeadingSerializer.INSTANCE.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class HeadingCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return HeadingSerializer.INSTANCE;
    }
}
