/*
 * Exposes serializer(), which returns the shared BankAccountMethodAccountSerializer.INSTANCE
 * object.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankAccountMethodAccountCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BankAccountMethodAccountSerializer.INSTANCE;
    }
}
