/*
 * Exposes serializer(), which returns the shared MakePaymentApiBodySerializer.INSTANCE object.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class MakePaymentApiBodyCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MakePaymentApiBodySerializer.INSTANCE;
    }
}
