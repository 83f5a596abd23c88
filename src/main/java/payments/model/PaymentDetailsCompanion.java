package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared PaymentDetailsSerializer.INSTANCE.
 */
public final class PaymentDetailsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentDetailsSerializer.INSTANCE;
    }
}
