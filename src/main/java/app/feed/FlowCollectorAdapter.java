/*
 * Wraps an upstream flow so that each collection passes through a StoreOwnerLambda built with the
 * downstream collector, the provider and the timeout.
 */
package app.feed;

import flows.UpstreamFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter implements Flow {
    public final UpstreamFlow flow;
    public final ComponentProvider source;
    public final long timeoutMillis;

    public FlowCollectorAdapter(UpstreamFlow flow, ComponentProvider owner, long timeoutMills) {
      this.flow = flow;
      this.source = owner;
      this.timeoutMillis = timeoutMills;
    }

    @Override
    public final Object collect( FlowCollector collector,
                           Continuation completion) {
        StoreOwnerLambda storeLambda = new StoreOwnerLambda( collector, source, timeoutMillis
        );
        Object result = flow.collect(storeLambda, completion);
        // If the upstream collect suspends, the marker is returned so the caller waits to be
        // resumed. Any finished result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED){
            return result;
        }

        return Unit.INSTANCE;
    }
}
