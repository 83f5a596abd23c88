/*
 * Suspend lambda that copies pendingData's current value into maxStalePeriod once a call given
 * obtainedAt completes. The label field records progress, so a resume after suspension skips to
 * the copy. invoke builds a fresh instance through create, then runs it with Unit.
 */
package app.ui

class LaunchedTask(
    @JvmField val obtainedAt: Long,
    @JvmField val maxStalePeriod: androidx.lifecycle.MediatorLiveData<Any?>,
    @JvmField val pendingData: androidx.lifecycle.MutableLiveData<Any?>,
    pendingError: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(
    2,
    pendingError
), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    // Waits for the delay, then pushes the current value of pendingData into maxStalePeriod.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state: Int = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            E8.u0_2.b(result)
        } else {
            E8.u0_2.b(result)
            // Set before the call, so a later resume takes the state 1 branch instead of running
            // the call again.
            label = 1
            if (Fe.G_2.l(obtainedAt, this) === suspended) {
                return suspended
            }
        }
        val value = pendingData.value
        // LiveData.setValue must run on the main thread, and it stores null if pendingData has no
        // value yet.
        maxStalePeriod.setValue(value)
        return Unit
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>?): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return LaunchedTask(obtainedAt, maxStalePeriod, pendingData, completion as kotlin.coroutines.Continuation<Any?>?)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as kotlinx.coroutines.CoroutineScope, continuation as kotlin.coroutines.Continuation<*>) as LaunchedTask).invokeSuspend(Unit)
    }
}
