package selection

import com.tealium.core.Tealium
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The trace screen's submit in its compiled suspend-lambda form while a trace is joined: leaves the
 * Tealium trace. The continuation argument is the lambda's own and is unused.
 */
class ClearSelectionAction(
    private val tealium: Tealium,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        tealium.leaveTrace()
        return Unit
    }
}
