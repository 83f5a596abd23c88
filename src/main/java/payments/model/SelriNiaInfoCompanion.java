package payments.model;

import org.jetbrains.annotations.NotNull;

public final class SelriNiaInfoCompanion {
    /**
     * Always returns the shared SelriNiaInfoSerializer instance; nothing is built per call.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SelriNiaInfoSerializer.INSTANCE;
    }
}
