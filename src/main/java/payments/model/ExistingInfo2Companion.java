package payments.model;

import org.jetbrains.annotations.NotNull;

public final class ExistingInfo2Companion {
    /**
     * Returns ExistingInfoSerializer2, distinct from ExistingInfoSerializer.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        ExistingInfoSerializer2 INSTANCE = ExistingInfoSerializer2.INSTANCE;
        return INSTANCE;
    }
}
