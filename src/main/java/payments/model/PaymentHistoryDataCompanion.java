package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentHistoryDataSerializer.INSTANCE object.
 */
public final class PaymentHistoryDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentHistoryDataSerializer.INSTANCE;
    }
}
