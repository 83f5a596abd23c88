package app.di2

import sd.u_2

class LazyValue(var initializer: (() -> Any)?) {

    constructor(): this(null)

    /**
     * property is ignored. With no initializer set, this throws NullPointerException. Nothing is
     * cached, so each call runs the initializer again.
     */
    fun getValue(property: u_2): Any {
        return initializer!!.invoke()
    }
}
