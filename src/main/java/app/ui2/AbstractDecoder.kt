/*
 * A kotlinx.serialization decoder base that serves as both Decoder and CompositeDecoder on one
 * object, so nested structures are read in order from whatever single source a subclass keeps.
 * Subclasses must supply the byte, short, int and long reads and the element-index lookup that
 * CompositeDecoder requires. Boolean, float, double, char, string and enum reads fail through
 * throwUntypedError unless they are overridden. Every per-element read drops its descriptor and
 * index and calls the matching plain read. The companion holds reflective helpers that load a
 * class by name and return a new instance of it as a Glide module.
 */
package app.ui2

import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class AbstractDecoder : Decoder, CompositeDecoder {

    /**
     * Returns Nothing, so each untyped read below can use it as its whole body. It is open so a
     * subclass can change the failure, and the message names the runtime subclass.
     */
    open fun throwUntypedError(): Nothing = throw SerializationException(
        "${this::class} can't retrieve untyped values",
    )

    /**
     * Reporting "not null" by default means nullable elements are decoded rather than returned as
     * null, unless a subclass overrides this.
     */
    open override fun decodeNotNullMark(): Boolean = true

    override fun decodeBoolean(): Boolean {
        throwUntypedError()
    }

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    override fun decodeFloat(): Float {
        throwUntypedError()
    }

    override fun decodeDouble(): Double {
        throwUntypedError()
    }

    override fun decodeChar(): Char {
        throwUntypedError()
    }

    override fun decodeString(): String {
        throwUntypedError()
    }

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        throwUntypedError()
    }

    open override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    /**
     * The descriptor and index are ignored here and in the element reads below, so values must
     * arrive in the exact order the deserializer asks for them.
     */
    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short {
        return decodeShort()
    }

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long {
        return decodeLong()
    }

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float {
        return decodeFloat()
    }

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String {
        return decodeString()
    }

    override fun <T : Any?> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T {
        // previousValue is dropped, so a fresh value is always decoded instead of being merged
        // into an earlier one.
        return decodeSerializableValue(deserializer)
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? {
        // Null is returned only when the deserializer's descriptor is not nullable and
        // decodeNotNullMark is false. With the default mark of true, or with a nullable
        // descriptor, the value is decoded.
        return if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) null else decodeSerializableValue(deserializer)
    }

    /**
     * Resolves the child descriptor at index, then defers to decodeInline, which by default
     * returns this same decoder.
     */
    public open override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder {
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    /**
     * Entering a structure hands back this instance, and endStructure does nothing, so no
     * per-structure state is pushed or popped.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        return this
    }

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    companion object {
        // Loads and instantiates the named class, and returns it if it is a GlideModule
        @JvmStatic
        fun instantiateGlideModule(clazz: String): com.bumptech.glide.module.GlideModule {
            val forName: Class<*>
            try {
                // A missing class is reported as IllegalArgumentException, with the lookup failure
                // kept as the cause.
                forName = Class.forName(clazz)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            // This needs a no-argument constructor. Each reflective failure is rethrown through
            // throwInstantiationError, whose Nothing type lets this try expression yield only the
            // created instance.
            val newInstance = try {
                forName.getDeclaredConstructor().newInstance()
            } catch (e7: InstantiationException) {
                throwInstantiationError(forName, e7)
            } catch (e8: IllegalAccessException) {
                throwInstantiationError(forName, e8)
            } catch (e9: NoSuchMethodException) {
                throwInstantiationError(forName, e9)
            } catch (e10: InvocationTargetException) {
                throwInstantiationError(forName, e10)
            }
            // The named class may be of any type, so the instance is checked before it is returned
            // as a GlideModule.
            if (newInstance !is com.bumptech.glide.module.GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $newInstance")
            }
            return newInstance
        }

        @JvmStatic
        fun throwInstantiationError(clazz: Class<*>?, e: ReflectiveOperationException?): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }
    }
}
