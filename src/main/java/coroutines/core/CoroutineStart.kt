/*
 * Decides how a suspend block with a receiver is started against a completion continuation. invoke
 * branches on the constant: DEFAULT delegates to startCoroutineCancellable, ATOMIC creates an
 * unintercepted coroutine, intercepts it and resumes it, UNDISPATCHED runs the block at once in
 * the caller's thread under the completion's thread context, and LAZY starts nothing.
 */
package coroutines.core

import app.ui2.startCoroutineCancellable
import coroutines.internal.restoreThreadContext
import coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

enum class CoroutineStart {

    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    val isLazy: Boolean get() = this === LAZY

    public operator fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        when (this) {
            DEFAULT -> block.startCoroutineCancellable(receiver, completion)
            ATOMIC -> block.createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
            UNDISPATCHED -> {
                // runs the block right away in the caller's thread
                val value = try {
                    val context = completion.context
                    val oldState = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, completion)
                    } finally {
                        // Runs in finally so the thread context is restored even when the block
                        // throws.
                        restoreThreadContext(context, oldState)
                    }
                } catch (e: Throwable) {
                    // A WrappedException is unwrapped so the completion receives the underlying
                    // cause.
                    val exception = if (e is WrappedException) e.wrapped else e
                    completion.resumeWithException(exception)
                    return
                }
                // COROUTINE_SUSPENDED means the block will resume the completion later itself; any
                // other value is the finished result.
                if (value !== COROUTINE_SUSPENDED) {
                    completion.resume(value as T)
                }
            }
            LAZY -> Unit // not started here
        }
    }
}
