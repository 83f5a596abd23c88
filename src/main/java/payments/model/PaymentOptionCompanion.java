/*
 * Supplies PaymentOption's polymorphic serializer through one shared INSTANCE, which the interface
 * exposes as its Companion.
 */
package payments.model;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

public final class PaymentOptionCompanion {

    public static final PaymentOptionCompanion INSTANCE = new PaymentOptionCompanion();

    /**
     * Nothing is cached: each call builds a fresh ObjectSerializer for the unknown case and a
     * fresh SealedClassSerializer around it and the three shared subtype serializers.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        kotlin.reflect.KClass baseClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PaymentOption.class);
        // Four subclasses pair by index with four serializers. BankAccount4 uses
        // BankAccountSerializer3, and UnknownPaymentOption uses an ObjectSerializer around its singleton.
        kotlin.reflect.KClass[] subclasses = {kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BankAccount4.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Card.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PayPal.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UnknownPaymentOption.class)};
        UnknownPaymentOption unknownOption = UnknownPaymentOption.INSTANCE;
        // The annotation built with argument 0 goes both on the unknown object's serializer and,
        // built again below, on the sealed serializer itself.
        Annotation annotations = DiscriminatorAnnotationKt.DiscriminatorAnnotation(0);
        // As an ObjectSerializer it decodes every matching input to the one
        // UnknownPaymentOption.INSTANCE, so no state from the input is kept.
        kotlinx.serialization.internal.ObjectSerializer unknownSerializer = new kotlinx.serialization.internal.ObjectSerializer("au.com.valdevan.features.payments.data.model.AvailableMethodsResponse.PaymentOption.Unknown", unknownOption, new Annotation[]{annotations});
        Annotation[] annotations2 = {DiscriminatorAnnotationKt.DiscriminatorAnnotation(0)};
        return new kotlinx.serialization.SealedClassSerializer("au.com.valdevan.features.payments.data.model.AvailableMethodsResponse.PaymentOption", baseClass, subclasses, new kotlinx.serialization.KSerializer[]{BankAccountSerializer3.INSTANCE, CardSerializer.INSTANCE, PayPalPaymentOptionSerializer.INSTANCE, unknownSerializer}, annotations2);
    }
}
