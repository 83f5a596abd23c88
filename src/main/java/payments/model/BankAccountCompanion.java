/*
 * Exposes serializer(), returning BankAccountSerializer3.INSTANCE, the same serializer
 * PaymentOption's sealed serializer uses.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class BankAccountCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BankAccountSerializer3.INSTANCE;
    }
}
