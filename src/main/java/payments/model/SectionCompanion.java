package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared SectionSerializer.INSTANCE.
 */
public final class SectionCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SectionSerializer.INSTANCE;
    }
}
