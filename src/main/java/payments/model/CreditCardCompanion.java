package payments.model;

import org.jetbrains.annotations.NotNull;

public final class CreditCardCompanion {
    /**
     * Always returns the shared CreditCardSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        CreditCardSerializer INSTANCE = CreditCardSerializer.INSTANCE;
        return INSTANCE;
    }
}
