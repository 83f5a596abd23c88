/*
 * Exposes serializer(), which returns the shared PayPalExistingInfoSerializer.INSTANCE object.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PayPalExistingInfoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PayPalExistingInfoSerializer.INSTANCE;
    }
}
