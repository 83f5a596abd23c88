/*
 * Function1 that restarts a coroutine each time it is called: it cancels the job kept in the
 * shared ResultHolder and stores a newly launched one. The new LaunchedTask receives the fixed
 * delay and both LiveData references, so repeated calls within the delay leave only the latest
 * task running. The holder is the only mutable state and must be the same object on every call.
 */
package app.ui;

import coroutines.core.CoroutineJob;
import coroutines.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import holders.ResultHolder;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RestartableLaunch implements Function1 {
    public final ResultHolder holder;
    public final CoroutineScope scope;
    public final long delayMillis;
    public final MediatorLiveData owner;
    public final MutableLiveData registry;

    public RestartableLaunch(ResultHolder resultHolder, CoroutineScope coroutineScope, long j, MediatorLiveData liveData, MutableLiveData mutableLiveData) {
        this.holder = resultHolder;
        this.scope = coroutineScope;
        this.delayMillis = j;
        this.owner = liveData;
        this.registry = mutableLiveData;
    }

    // Cancels the previously launched job, if any, and launches a new one.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ResultHolder resultHolder = this.holder;
        // The value is null on the first call, since no job has been stored yet; later calls find
        // the job stored by the previous call.
        CoroutineJob job = (CoroutineJob) resultHolder.value;
        if (job != null) {
            // Cancelling before launching prevents two tasks from running at once.
            job.cancel(null);
        }
        // Storing the new job in the holder lets the next invocation find it and cancel it.
        resultHolder.value = CoroutineLauncher.launch(this.scope, null, null, new LaunchedTask(this.delayMillis, this.owner, this.registry, null), 3);
        return Unit.INSTANCE;
    }
}
