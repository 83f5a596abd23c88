package app.functions

/**
 * An action handed on to be run later; kind 13 (the account menu's intercept once the feedback
 * project is initialised) runs it. No other kind has a caller.
 */
class WrappedAction(val kind: Int, val action: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = action()
}
