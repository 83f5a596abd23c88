/*
 * Gives callers SelriNiaBankAccount's serializer through a serializer method.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class SelriNiaBankAccountCompanion {
    /**
     * Returns SelriNiaBankAccountSerializer, not BankAccountSerializer or BankAccountSerializer3.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        // INSTANCE is the single object, so each call yields the same serializer.
        return SelriNiaBankAccountSerializer.INSTANCE;
    }
}
