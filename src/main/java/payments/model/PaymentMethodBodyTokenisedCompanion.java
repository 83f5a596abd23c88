package payments.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentMethodBodyTokenisedCompanion {
    /**
     * Always returns the shared PaymentMethodBodyTokenisedSerializer instance; nothing is built
     * per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        PaymentMethodBodyTokenisedSerializer instance = PaymentMethodBodyTokenisedSerializer.instance;
        return instance;
    }
}
