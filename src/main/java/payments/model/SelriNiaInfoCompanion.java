package payments.model;

import org.jetbrains.annotations.NotNull;

public final class SelriNiaInfoCompanion {
    /**
     * Always returns the shared SelriNiaInfoSerializer instance; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        SelriNiaInfoSerializer instance = SelriNiaInfoSerializer.instance;
        return instance;
    }
}
