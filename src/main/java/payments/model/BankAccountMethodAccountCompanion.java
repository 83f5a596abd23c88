package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankAccountMethodAccountCompanion {
    /**
     * Always returns the shared BankAccountMethodAccountSerializer.INSTANCE; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        BankAccountMethodAccountSerializer INSTANCE = BankAccountMethodAccountSerializer.INSTANCE;
        return INSTANCE;
    }
}
