package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentHistoryItemSerializer.INSTANCE object.
 */
public final class PaymentHistoryItemCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentHistoryItemSerializer.INSTANCE;
    }
}
