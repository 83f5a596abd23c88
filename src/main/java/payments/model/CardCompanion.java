package payments.model;

import org.jetbrains.annotations.NotNull;

public final class CardCompanion {
    /**
     * Always returns the shared CardSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        CardSerializer INSTANCE = CardSerializer.INSTANCE;
        return INSTANCE;
    }
}
