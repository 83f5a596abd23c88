package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns PaymentDataBraintreeCreditCardSerializer's shared instance
 * field.
 */
public final class BraintreeCreditCardCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentDataBraintreeCreditCardSerializer.instance;
    }
}
