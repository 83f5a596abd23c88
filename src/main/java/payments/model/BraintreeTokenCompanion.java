package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared BraintreeTokenSerializer.INSTANCE.
 */
public final class BraintreeTokenCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BraintreeTokenSerializer.INSTANCE;
    }
}
