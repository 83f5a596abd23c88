package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared BankInfoResponseSerializer.INSTANCE object.
 */
public final class BankInfoResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BankInfoResponseSerializer.INSTANCE;
    }
}
