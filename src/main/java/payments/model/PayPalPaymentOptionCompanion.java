/*
 * Exposes serializer(), which returns PayPalPaymentOptionSerializer.INSTANCE, also used inside
 * PaymentOption's sealed serializer.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PayPalPaymentOptionCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PayPalPaymentOptionSerializer.INSTANCE;
    }
}
