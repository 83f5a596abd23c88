package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared PaymentHistorySerializer.INSTANCE.
 */
public final class PaymentHistoryCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentHistorySerializer.INSTANCE;
    }
}
