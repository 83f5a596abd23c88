package payments.model;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

public final class PaymentMethodBodyCompanion {

    public static final PaymentMethodBodyCompanion INSTANCE = new PaymentMethodBodyCompanion();

    /**
     * Builds a new Pe.h_2 on every call.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        ld.J_2 factory = ld.I_2.a;
        sd.c_2 baseClass = factory.b(PaymentMethodBody.class);
        // The arrays pair by index, and BankAccountMethod maps to BankAccountRequestSerializer, so
        // keep both arrays in the same order.
        sd.c_2[] subclasses = {factory.b(BankAccountMethod.class), factory.b(CreditCard.class), factory.b(Paypal.class)};
        kotlinx.serialization.KSerializer[] subserializers = {BankAccountRequestSerializer.INSTANCE, CreditCardSerializer.INSTANCE, PaypalSerializer.INSTANCE};
        Annotation annotations = new DiscriminatorAnnotation(1);
        return new Pe.h_2("au.com.valdevan.features.payments.data.model.PaymentMethodBody", baseClass, subclasses, subserializers, new Annotation[]{annotations});
    }
}
