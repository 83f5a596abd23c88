package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared SectionsSerializer.INSTANCE.
 */
public final class SectionsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SectionsSerializer.INSTANCE;
    }
}
