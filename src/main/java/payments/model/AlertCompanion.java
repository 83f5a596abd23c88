package payments.model;

import org.jetbrains.annotations.NotNull;

public final class AlertCompanion {
    /**
     * Always returns the shared AlertSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        AlertSerializer INSTANCE = AlertSerializer.INSTANCE;
        return INSTANCE;
    }
}
