package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentFrequencyPremiumCompanion {
    /**
     * Always returns the shared PaymentFrequencyPremiumSerializer.INSTANCE; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentFrequencyPremiumSerializer INSTANCE = PaymentFrequencyPremiumSerializer.INSTANCE;
        return INSTANCE;
    }
}
