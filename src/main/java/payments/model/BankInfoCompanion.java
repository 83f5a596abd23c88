package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared BankInfoSerializer.INSTANCE.
 */
public final class BankInfoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BankInfoSerializer.INSTANCE;
    }
}
