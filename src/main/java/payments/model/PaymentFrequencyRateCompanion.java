package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentFrequencyRateCompanion {
    /**
     * Always returns the shared PaymentFrequencyRateSerializer.INSTANCE; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentFrequencyRateSerializer INSTANCE = PaymentFrequencyRateSerializer.INSTANCE;
        return INSTANCE;
    }
}
