package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentDetailsDataCompanion {
    /**
     * Returns PaymentSettingResponseDataSerializer, not a serializer named after
     * PaymentDetailsData.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentSettingResponseDataSerializer INSTANCE = PaymentSettingResponseDataSerializer.INSTANCE;
        return INSTANCE;
    }
}
