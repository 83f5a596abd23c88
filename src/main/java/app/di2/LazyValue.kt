/*
 * getValue runs the initializer on every read without caching, so the initializer must be set
 * first.
 */
package app.di2

import kotlin.reflect.KProperty

class LazyValue(var initializer: (() -> Any)?) {

    constructor(): this(null)

    fun getValue(property: KProperty<*>): Any {
        return initializer!!.invoke()
    }
}
