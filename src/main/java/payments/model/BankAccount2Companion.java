package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankAccount2Companion {
    /**
     * Returns BankAccountSerializer2, not BankAccountSerializer or BankAccountSerializer3.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        BankAccountSerializer2 instance = BankAccountSerializer2.instance;
        return instance;
    }
}
