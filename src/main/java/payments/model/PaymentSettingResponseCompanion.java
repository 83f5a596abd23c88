package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentSettingResponseSerializer.INSTANCE object.
 */
public final class PaymentSettingResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentSettingResponseSerializer.INSTANCE;
    }
}
