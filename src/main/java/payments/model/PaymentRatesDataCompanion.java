package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentRatesDataCompanion {
    /**
     * Always returns the shared PaymentRatesDataSerializer instance; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentRatesDataSerializer instance = PaymentRatesDataSerializer.instance;
        return instance;
    }
}
