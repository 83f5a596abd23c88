package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentDetailsCompanion {
    /**
     * Always returns the shared PaymentDetailsSerializer instance; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentDetailsSerializer instance = PaymentDetailsSerializer.instance;
        return instance;
    }
}
