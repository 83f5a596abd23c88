// Hand-on for kotlin.jvm.functions.Function3 under its shrunk name: the callers' lambdas write its invoke as f.
package kd

interface l : Function3<Any?, Any?, Any?, Any?> {
    fun f(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = f(p1, p2, p3)
}
