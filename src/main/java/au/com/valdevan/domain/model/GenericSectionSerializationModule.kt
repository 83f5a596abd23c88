/*
 * Supplies serialization setup so decoding a GenericSection whose type is not registered yields
 * GenericSection.Unknown instead of failing.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

object GenericSectionSerializationModule {
	/**
	 * Returns a builder lambda, not a finished module, so callers apply it inside their own
	 * SerializersModule block.
	 */
	fun serializersModuleBuilder(): SerializersModuleBuilder.() -> Unit = {
		polymorphic(GenericSection::class) {
			// Unrecognised section types fall back to Unknown
			defaultDeserializer {
				GenericSection.Unknown.serializer()
			}
		}
	}
}
