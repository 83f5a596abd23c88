package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PayPalExistingInfoCompanion {
    /**
     * Always returns the shared PayPalExistingInfoSerializer instance; nothing is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PayPalExistingInfoSerializer instance = PayPalExistingInfoSerializer.instance;
        return instance;
    }
}
