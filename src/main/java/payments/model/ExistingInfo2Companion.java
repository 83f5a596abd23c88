package payments.model;

import org.jetbrains.annotations.NotNull;

public final class ExistingInfo2Companion {
    /**
     * Returns ExistingInfoSerializer2, distinct from ExistingInfoSerializer.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        ExistingInfoSerializer2 INSTANCE = ExistingInfoSerializer2.INSTANCE;
        return INSTANCE;
    }
}
