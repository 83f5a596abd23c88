package payments.model;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

public final class PaymentOptionCompanion {

    public static final PaymentOptionCompanion INSTANCE = new PaymentOptionCompanion();

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        ld.J_2 factory = ld.I_2.a;
        sd.c_2 baseClass = factory.b(PaymentOption.class);
        // Four subclasses pair by index with four serializers. BankAccount4 uses
        // BankAccountSerializer3, and UnknownPaymentOption uses a Pe.a_2 around its singleton.
        sd.c_2[] subclasses = {factory.b(BankAccount4.class), factory.b(Card.class), factory.b(PayPalPaymentOption.class), factory.b(UnknownPaymentOption.class)};
        UnknownPaymentOption unknownOption = UnknownPaymentOption.INSTANCE;
        Annotation annotations = new DiscriminatorAnnotation(0);
        // Its serial name is nested under the PaymentOption name used below.
        Pe.a_2 unknownSerializer = new Pe.a_2("au.com.valdevan.features.payments.data.model.AvailableMethodsResponse.PaymentOption.Unknown", unknownOption, new Annotation[]{annotations});
        Annotation[] annotations2 = {new DiscriminatorAnnotation(0)};
        return new Pe.h_2("au.com.valdevan.features.payments.data.model.AvailableMethodsResponse.PaymentOption", baseClass, subclasses, new kotlinx.serialization.KSerializer[]{BankAccountSerializer3.instance, CardSerializer.INSTANCE, PayPalPaymentOptionSerializer.instance, unknownSerializer}, annotations2);
    }
}
