package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared PaymentInfoSerializer.INSTANCE.
 */
public final class PaymentInfoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentInfoSerializer.INSTANCE;
    }
}
