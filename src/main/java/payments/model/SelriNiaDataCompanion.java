package payments.model;

import org.jetbrains.annotations.NotNull;

public final class SelriNiaDataCompanion {
    /**
     * Always returns the shared SelriNiaDataSerializer instance; nothing is built per call.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SelriNiaDataSerializer.INSTANCE;
    }
}
