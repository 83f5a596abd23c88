/*
 * Exposes serializer(), which returns the shared MakePaymentApiResponseSerializer.INSTANCE object.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class MakePaymentApiResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MakePaymentApiResponseSerializer.INSTANCE;
    }
}
