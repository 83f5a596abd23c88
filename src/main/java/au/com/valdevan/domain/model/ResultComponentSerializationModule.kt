/*
 * Returns a block to apply inside a SerializersModule builder, giving polymorphic ResultComponent
 * decoding a default. It registers no subclasses itself.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

object ResultComponentSerializationModule {

    fun serializersModuleBuilder(): SerializersModuleBuilder.() -> Unit = {
        polymorphic(ResultComponent::class) {
            // Unregistered component types fall back to Unknown
            defaultDeserializer { ResultComponent.Unknown.serializer() }
        }
    }
}
