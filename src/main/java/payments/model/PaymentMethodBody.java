/*
 * Serializable interface whose JSON subtype is chosen by an accountType field; its Companion
 * constant supplies the polymorphic serializer.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
@kotlinx.serialization.json.JsonClassDiscriminator(discriminator = "accountType")
public interface PaymentMethodBody {

    @NotNull
    PaymentMethodBodyCompanion Companion = PaymentMethodBodyCompanion.INSTANCE;
}
