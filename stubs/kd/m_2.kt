// Hand-on for kotlin.jvm.functions.Function4 under its shrunk name: the callers' lambdas write its invoke as i.
package kd

interface m_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = i(p1, p2, p3, p4)
}
