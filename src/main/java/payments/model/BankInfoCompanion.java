package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankInfoCompanion {
    /**
     * Always returns the shared BankInfoSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        BankInfoSerializer INSTANCE = BankInfoSerializer.INSTANCE;
        return INSTANCE;
    }
}
