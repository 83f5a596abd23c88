package payments.model;

import org.jetbrains.annotations.NotNull;

public final class ExistingInfoCompanion {
    /**
     * Returns ExistingInfoSerializer, distinct from ExistingInfoSerializer2.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        ExistingInfoSerializer INSTANCE = ExistingInfoSerializer.INSTANCE;
        return INSTANCE;
    }
}
