package payments.model;

import org.jetbrains.annotations.NotNull;

public final class AvailableMethodsResponseCompanion {
    /**
     * Always returns the shared AvailableMethodsResponseSerializer.INSTANCE; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        AvailableMethodsResponseSerializer INSTANCE = AvailableMethodsResponseSerializer.INSTANCE;
        return INSTANCE;
    }
}
