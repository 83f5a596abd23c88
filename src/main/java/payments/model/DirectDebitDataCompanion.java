package payments.model;

import org.jetbrains.annotations.NotNull;

public final class DirectDebitDataCompanion {
    /**
     * Always returns the shared DirectDebitDataSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        DirectDebitDataSerializer INSTANCE = DirectDebitDataSerializer.INSTANCE;
        return INSTANCE;
    }
}
