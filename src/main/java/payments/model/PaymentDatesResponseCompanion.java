package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentDatesResponseCompanion {
    /**
     * Always returns the shared PaymentDatesResponseSerializer.INSTANCE; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentDatesResponseSerializer INSTANCE = PaymentDatesResponseSerializer.INSTANCE;
        return INSTANCE;
    }
}
