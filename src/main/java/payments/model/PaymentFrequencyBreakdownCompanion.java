package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentFrequencyBreakdownCompanion {
    /**
     * Always returns the shared PaymentFrequencyBreakdownSerializer.INSTANCE; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentFrequencyBreakdownSerializer INSTANCE = PaymentFrequencyBreakdownSerializer.INSTANCE;
        return INSTANCE;
    }
}
