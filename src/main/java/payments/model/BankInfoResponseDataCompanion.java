package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared BankInfoResponseDataSerializer.INSTANCE object.
 */
public final class BankInfoResponseDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BankInfoResponseDataSerializer.INSTANCE;
    }
}
