package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared TermsAndConditionsSerializer.INSTANCE object.
 */
public final class TermsAndConditionsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TermsAndConditionsSerializer.INSTANCE;
    }
}
