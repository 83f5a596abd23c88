package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentHistorySectionCompanion {
    /**
     * Always returns the shared PaymentHistorySectionSerializer instance; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentHistorySectionSerializer instance = PaymentHistorySectionSerializer.instance;
        return instance;
    }
}
