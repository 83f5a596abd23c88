package payments.model;

import org.jetbrains.annotations.NotNull;

public final class TermsAndConditionsCompanion {
    /**
     * Always returns the shared TermsAndConditionsSerializer.INSTANCE; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        TermsAndConditionsSerializer INSTANCE = TermsAndConditionsSerializer.INSTANCE;
        return INSTANCE;
    }
}
