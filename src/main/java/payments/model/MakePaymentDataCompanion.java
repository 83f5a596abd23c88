package payments.model;

import org.jetbrains.annotations.NotNull;

public final class MakePaymentDataCompanion {
    /**
     * Always returns the shared MakePaymentDataSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        MakePaymentDataSerializer INSTANCE = MakePaymentDataSerializer.INSTANCE;
        return INSTANCE;
    }
}
