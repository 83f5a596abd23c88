package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared PaypalSerializer.INSTANCE.
 */
public final class PaypalCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaypalSerializer.INSTANCE;
    }
}
