package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentFrequencyCompanion {
    /**
     * Always returns the shared PaymentFrequencySerializer instance; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentFrequencySerializer instance = PaymentFrequencySerializer.instance;
        return instance;
    }
}
