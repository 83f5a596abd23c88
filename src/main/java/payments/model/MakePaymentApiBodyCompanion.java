package payments.model;

import org.jetbrains.annotations.NotNull;

public final class MakePaymentApiBodyCompanion {
    /**
     * Always returns the shared MakePaymentApiBodySerializer instance; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        MakePaymentApiBodySerializer instance = MakePaymentApiBodySerializer.instance;
        return instance;
    }
}
