/*
 * Serializable interface whose subtype is chosen by a type JSON field; each implementation reports
 * its own tag through getType().
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
@kotlinx.serialization.json.JsonClassDiscriminator(discriminator = "type")
public interface PaymentOption {

    @NotNull
    PaymentOptionCompanion Companion = PaymentOptionCompanion.INSTANCE;

    String getType();
}
