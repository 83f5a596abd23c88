package payments.model;

import org.jetbrains.annotations.NotNull;

public final class SelriNiaDataCompanion {
    /**
     * Always returns the shared SelriNiaDataSerializer instance; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        SelriNiaDataSerializer instance = SelriNiaDataSerializer.instance;
        return instance;
    }
}
