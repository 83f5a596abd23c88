package results

/**
 * A throwable that carries a value. When a flow fails with one, ErrorHandlerCoroutine (variant 0)
 * hands the value to its handler instead of failing the flow.
 */
class ErrorResult(@JvmField val value: Any?) : Throwable()
