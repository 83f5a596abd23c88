/*
 * Supplies PaymentMethodBody's polymorphic serializer through one shared INSTANCE, which the
 * interface exposes as its Companion.
 */
package payments.model;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

public final class PaymentMethodBodyCompanion {

    public static final PaymentMethodBodyCompanion INSTANCE = new PaymentMethodBodyCompanion();

    /**
     * Builds a new SealedClassSerializer on every call.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        kotlin.reflect.KClass baseClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PaymentMethodBody.class);
        // The three subclasses pair by index with the three serializers on the next line, so both
        // arrays must be reordered together.
        kotlin.reflect.KClass[] subclasses = {kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BankAccountMethod.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CreditCard.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Paypal.class)};
        // BankAccountMethod is encoded with BankAccountRequestSerializer, while CreditCard and
        // Paypal supply their own through their companions.
        kotlinx.serialization.KSerializer[] subserializers = {BankAccountRequestSerializer.INSTANCE, CreditCard.Companion.serializer(), Paypal.Companion.serializer()};
        // The annotation built with argument 1 becomes the sealed serializer's only class
        // annotation.
        Annotation annotations = DiscriminatorAnnotationKt.DiscriminatorAnnotation(1);
        return new kotlinx.serialization.SealedClassSerializer("au.com.valdevan.features.payments.data.model.PaymentMethodBody", baseClass, subclasses, subserializers, new Annotation[]{annotations});
    }
}
