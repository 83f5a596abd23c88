package payments.model;

import org.jetbrains.annotations.NotNull;

public final class SelriNiaResponseCompanion {
    /**
     * Always returns the shared SelriNiaResponseSerializer instance; nothing is built per
     * call.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SelriNiaResponseSerializer.INSTANCE;
    }
}
