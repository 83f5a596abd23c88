package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentDataSelriNiaInfoCompanion {
    /**
     * Always returns the shared PaymentDataSelriNiaInfoSerializer instance; nothing is built
     * per call.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentDataSelriNiaInfoSerializer.INSTANCE;
    }
}
