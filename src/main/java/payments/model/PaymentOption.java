package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * The discriminator key named here is "type"; UnknownPaymentOption reports "unknown".
 */
@Pe.i_2
@kotlinx.serialization.json.JsonClassDiscriminator(discriminator = "type")
public interface PaymentOption {

    @NotNull
    PaymentOptionCompanion Companion = PaymentOptionCompanion.INSTANCE;

    String getType();
}
