package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns PaymentSettingResponseDataSerializer.INSTANCE rather than a
 * PaymentDetailsData-named one.
 */
public final class PaymentDetailsDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentSettingResponseDataSerializer.INSTANCE;
    }
}
