package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentHistoryResponseSerializer.INSTANCE object.
 */
public final class PaymentHistoryResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentHistoryResponseSerializer.INSTANCE;
    }
}
