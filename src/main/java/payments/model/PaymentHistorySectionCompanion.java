package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentHistorySectionSerializer.INSTANCE object.
 */
public final class PaymentHistorySectionCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentHistorySectionSerializer.INSTANCE;
    }
}
