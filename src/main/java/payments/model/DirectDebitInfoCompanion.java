package payments.model;

import org.jetbrains.annotations.NotNull;

public final class DirectDebitInfoCompanion {
    /**
     * Always returns the shared DirectDebitInfoSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        DirectDebitInfoSerializer instance = DirectDebitInfoSerializer.INSTANCE;
        return instance;
    }
}
