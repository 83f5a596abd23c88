package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankInfoResponseDataCompanion {
    /**
     * Always returns the shared BankInfoResponseDataSerializer.INSTANCE; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        BankInfoResponseDataSerializer INSTANCE = BankInfoResponseDataSerializer.INSTANCE;
        return INSTANCE;
    }
}
