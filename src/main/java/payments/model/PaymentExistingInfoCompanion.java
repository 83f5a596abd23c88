/*
 * Gives callers PaymentExistingInfo's serializer through a serializer method.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentExistingInfoCompanion {
    /**
     * Returns PaymentExistingInfoSerializer, distinct from ExistingInfoSerializer.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        // INSTANCE is the one object, so every call returns the same serializer.
        return PaymentExistingInfoSerializer.INSTANCE;
    }
}
