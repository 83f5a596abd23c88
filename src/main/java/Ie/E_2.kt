package Ie

class E_2(
    @JvmField val b: j_2<Any?>,
    function: suspend (Any?) -> Any?,
    @JvmField val a: Int
) : j_2<Any?> {
    @JvmField
    val c: suspend (Any?) -> Any? = function

    override suspend fun a(value: Any?) {
        when (a) {
            // emits the transformed value
            0 -> b.a(c(value))
            // runs the action, then emits the original value
            else -> {
                // The action's result is discarded, and emission waits until the action finishes.
                c(value)
                b.a(value)
            }
        }
    }
}
