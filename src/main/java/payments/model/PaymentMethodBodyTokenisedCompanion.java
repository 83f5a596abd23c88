package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentMethodBodyTokenisedSerializer.INSTANCE
 * object.
 */
public final class PaymentMethodBodyTokenisedCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentMethodBodyTokenisedSerializer.INSTANCE;
    }
}
