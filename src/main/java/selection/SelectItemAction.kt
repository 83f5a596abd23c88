package selection

import com.tealium.core.Tealium
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The trace screen's submit in its compiled suspend-lambda form: joins the Tealium trace [traceId].
 * The continuation argument is the lambda's own and is unused.
 */
class SelectItemAction(
    private val tealium: Tealium,
    private val traceId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        tealium.joinTrace(traceId)
        return Unit
    }
}
