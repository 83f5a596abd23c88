/*
 * Exposes serializer(), which returns the single shared MakePaymentDataSerializer.INSTANCE.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class MakePaymentDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MakePaymentDataSerializer.INSTANCE;
    }
}
