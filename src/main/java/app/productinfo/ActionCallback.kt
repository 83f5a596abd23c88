package app.productinfo

/**
 * Calls the callback with the fixed arg. Every id does the same thing.
 */
class ActionCallback(
    private val id: Int,
    private val arg: String?,
    private val callback: (String?) -> Unit,
) : X0.n_2 {
    override fun e(it: X0.m_2) =
        when (id) {
            0 -> callback(arg)
            else -> callback(arg)
        }
}
