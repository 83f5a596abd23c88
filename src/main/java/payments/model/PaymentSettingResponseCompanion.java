package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentSettingResponseCompanion {
    /**
     * Always returns the shared PaymentSettingResponseSerializer.INSTANCE; nothing is built per
     * call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentSettingResponseSerializer INSTANCE = PaymentSettingResponseSerializer.INSTANCE;
        return INSTANCE;
    }
}
