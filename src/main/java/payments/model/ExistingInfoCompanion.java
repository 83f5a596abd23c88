/*
 * Companion exposing serializer(), which returns the shared singleton object instead of building a
 * new serializer per call.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class ExistingInfoCompanion {
    /**
     * Returns ExistingInfoSerializer, distinct from PaymentExistingInfoSerializer.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ExistingInfoSerializer.INSTANCE;
    }
}
