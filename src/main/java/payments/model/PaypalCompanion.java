package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaypalCompanion {
    /**
     * Always returns the shared PaypalSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaypalSerializer INSTANCE = PaypalSerializer.INSTANCE;
        return INSTANCE;
    }
}
