/*
 * Registers a fallback for decoding polymorphic payment options, so a payload whose type is not
 * registered decodes as Unknown instead of failing.
 */
package au.com.valdevan.domain.model.directdebit

import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

object PaymentOptionSerializationModule {
    /**
     * Returns a builder lambda that takes effect only once applied inside a serializers module
     * block.
     */
    fun serializersModuleBuilder(): SerializersModuleBuilder.() -> Unit = {
        polymorphic(AvailableMethodsResponse.PaymentOption::class) {
            // Payment options with an unrecognised type are read as Unknown
            defaultDeserializer {
                AvailableMethodsResponse.PaymentOption.Unknown.serializer()
            }
        }
    }
}
