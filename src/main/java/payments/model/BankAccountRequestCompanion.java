package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankAccountRequestCompanion {
    /**
     * Returns BankAccountRequestSerializer, also used for BankAccountMethod in PaymentMethodBody.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        BankAccountRequestSerializer INSTANCE = BankAccountRequestSerializer.INSTANCE;
        return INSTANCE;
    }
}
