package app.dispatch

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1

/**
 * Small helpers shared by the nav args, the event registries and a few other classes.
 */
object BundleArgs {

    /** Sets the args class's loader on the bundle, then says whether it holds the key. */
    @JvmStatic
    fun hasArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.setClassLoader(argsClass.classLoader)
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        hasArgument(bundle, name, argsClass, key)

    @JvmStatic
    fun containsKey(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        hasArgument(bundle, name, argsClass, key)

    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun withPrefix(prefix: String, value: Any?): String = prefix + value

    /** One step of a hash over several fields: (hash + value's hash) * multiplier. */
    @JvmStatic
    fun hashStep(value: Int, hash: Int, multiplier: Int): Int = (hash + Integer.hashCode(value)) * multiplier

    @JvmStatic
    fun unexpectedType(value: Any?): IllegalStateException = IllegalStateException("Unexpected value: $value")

    @JvmStatic
    fun <K, V> propertyMap(key: K, value: V): Map<K, V> = mapOf(key to value)

    @JvmStatic
    fun <K, V> immutableCopy(map: Map<K, V>): Map<K, V> = java.util.Collections.unmodifiableMap(HashMap(map))

    @JvmStatic
    fun property1(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KProperty1<*, *> =
        factory.property1(PropertyReference1Impl(owner, name, signature, flags))

    /** Runs a layout's content, then closes its node. */
    @JvmStatic
    fun invokeContent(changed: Int, content: ComposableLambda, composer: Composer, endNode: Boolean) {
        content.invoke(composer, changed)
        if (endNode) composer.endNode()
    }
}
