package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared DirectDebitBankAccountSerializer.INSTANCE object.
 */
public final class DirectDebitBankAccountCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DirectDebitBankAccountSerializer.INSTANCE;
    }
}
