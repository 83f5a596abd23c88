package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BraintreeTokenCompanion {
    /**
     * Always returns the shared BraintreeTokenSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        BraintreeTokenSerializer INSTANCE = BraintreeTokenSerializer.INSTANCE;
        return INSTANCE;
    }
}
