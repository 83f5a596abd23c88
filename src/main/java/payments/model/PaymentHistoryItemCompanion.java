package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentHistoryItemCompanion {
    /**
     * Always returns the shared PaymentHistoryItemSerializer instance; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentHistoryItemSerializer instance = PaymentHistoryItemSerializer.instance;
        return instance;
    }
}
