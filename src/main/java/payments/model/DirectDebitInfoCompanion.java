package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared DirectDebitInfoSerializer.INSTANCE.
 */
public final class DirectDebitInfoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DirectDebitInfoSerializer.INSTANCE;
    }
}
