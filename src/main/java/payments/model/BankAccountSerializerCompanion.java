package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankAccountSerializerCompanion {
    /**
     * Returns BankAccountSerializer, distinct from SelriNiaBankAccountSerializer and
     * BankAccountSerializer3.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BankAccountSerializer.INSTANCE;
    }
}
