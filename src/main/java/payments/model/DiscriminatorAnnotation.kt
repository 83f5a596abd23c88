package payments.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonClassDiscriminator

// Class-discriminator annotation pushed onto generated descriptors: variant 0 uses "type", any other "accountType".
@OptIn(ExperimentalSerializationApi::class)
public fun DiscriminatorAnnotation(variant: Int): JsonClassDiscriminator =
    when (variant) {
        // BankAccountSerializer3 passes 0 here, so its descriptor carries the "type"
        // discriminator.
        0 -> JsonClassDiscriminator("type")
        else -> JsonClassDiscriminator("accountType")
    }
