package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentDataSelriNiaInfoCompanion {
    /**
     * Always returns the shared PaymentDataSelriNiaInfoSerializer instance; nothing is built
     * per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentDataSelriNiaInfoSerializer instance = PaymentDataSelriNiaInfoSerializer.instance;
        return instance;
    }
}
