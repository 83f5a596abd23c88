package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentFrequencyResponseCompanion {
    /**
     * Always returns the shared PaymentFrequencyResponseSerializer instance; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentFrequencyResponseSerializer instance = PaymentFrequencyResponseSerializer.instance;
        return instance;
    }
}
