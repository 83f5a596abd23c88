package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankAccount2Companion {
    /**
     * Returns BankAccountSerializer2, not BankAccountSerializer or BankAccountSerializer3.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        BankAccountSerializer2 instance = BankAccountSerializer2.INSTANCE;
        return instance;
    }
}
