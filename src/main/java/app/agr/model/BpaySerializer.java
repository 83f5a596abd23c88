package app.agr.model;

import org.jetbrains.annotations.NotNull;

public final class BpaySerializer {
    /**
     * Returns the one shared AgrRequestSerializer instance on every call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        return AgrRequestSerializer.INSTANCE;
    }
}
