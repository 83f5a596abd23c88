package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns PaymentFrequencySerializer's shared instance field.
 */
public final class PaymentFrequencyCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentFrequencySerializer.instance;
    }
}
