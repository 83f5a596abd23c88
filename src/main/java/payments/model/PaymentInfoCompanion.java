package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentInfoCompanion {
    /**
     * Always returns the shared PaymentInfoSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentInfoSerializer INSTANCE = PaymentInfoSerializer.INSTANCE;
        return INSTANCE;
    }
}
