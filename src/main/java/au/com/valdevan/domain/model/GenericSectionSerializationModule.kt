package au.com.valdevan.domain.model

import kotlinx.serialization.modules.SerializersModuleBuilder

object GenericSectionSerializationModule {
	/**
	 * Returns a builder lambda that callers apply inside their own SerializersModule setup.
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
