package payments.model;

import org.jetbrains.annotations.NotNull;

public final class DirectDebitBankAccountCompanion {
    /**
     * Always returns the shared DirectDebitBankAccountSerializer.INSTANCE; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        DirectDebitBankAccountSerializer INSTANCE = DirectDebitBankAccountSerializer.INSTANCE;
        return INSTANCE;
    }
}
