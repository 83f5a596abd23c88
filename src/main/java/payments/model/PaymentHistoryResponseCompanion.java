package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentHistoryResponseCompanion {
    /**
     * Always returns the shared PaymentHistoryResponseSerializer instance; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentHistoryResponseSerializer instance = PaymentHistoryResponseSerializer.instance;
        return instance;
    }
}
