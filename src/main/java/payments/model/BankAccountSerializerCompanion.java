package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankAccountSerializerCompanion {
    /**
     * Returns BankAccountSerializer, distinct from BankAccountSerializer2 and
     * BankAccountSerializer3.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        BankAccountSerializer instance = BankAccountSerializer.instance;
        return instance;
    }
}
