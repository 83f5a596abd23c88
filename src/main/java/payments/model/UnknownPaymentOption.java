/*
 * Stateless singleton PaymentOption for the unknown case. Its serializer is built lazily, once,
 * from a ProviderFactory. Every instance compares equal and shares a fixed hash, prints as
 * Unknown, and reports the type unknown.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

import app.ui.ProviderFactory;

@kotlinx.serialization.Serializable
public final class UnknownPaymentOption implements PaymentOption {

    @NotNull
    public static final UnknownPaymentOption INSTANCE = new UnknownPaymentOption();

    /**
     * In PUBLICATION mode, concurrent first calls may each run the factory, but all of them get
     * back the first value published.
     */
    public static final Object serializerLazy$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(6));

    @NotNull
    public final kotlinx.serialization.KSerializer<UnknownPaymentOption> serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any UnknownPaymentOption equals any other, which keeps equals consistent with the
            // constant hashCode.
            return obj instanceof UnknownPaymentOption;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 72925406;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }

    @Override
    public final String getType() {
        return "unknown";
    }
}
