package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankInfoResponseCompanion {
    /**
     * Always returns the shared BankInfoResponseSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        BankInfoResponseSerializer INSTANCE = BankInfoResponseSerializer.INSTANCE;
        return INSTANCE;
    }
}
