package payments.model;

import org.jetbrains.annotations.NotNull;

public final class SectionCompanion {
    /**
     * Always returns the shared SectionSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        SectionSerializer INSTANCE = SectionSerializer.INSTANCE;
        return INSTANCE;
    }
}
