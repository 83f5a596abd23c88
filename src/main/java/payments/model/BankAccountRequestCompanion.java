/*
 * Exposes serializer(), which returns the shared BankAccountRequestSerializer.INSTANCE, also used
 * for BankAccountMethod.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankAccountRequestCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BankAccountRequestSerializer.INSTANCE;
    }
}
