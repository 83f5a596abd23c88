/*
 * Implements a Kotlin Flow whose collect wraps the downstream collector in a Lookup tagged with a
 * number picked by index, then hands that wrapper and the caller's continuation to delegate's c
 * method. Whatever c returns is passed back as COROUTINE_SUSPENDED when that call suspended, and
 * as Unit otherwise, so callers get the usual suspend-function contract.
 */
package app.priterix;

import app.collector.Lookup;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ClaimRouter implements Flow {

    public final Ie.l delegate;
    /**
     * Picks which Lookup tag collect uses; it is set once in the constructor and never changes.
     */
    public final int index;

    public ClaimRouter(Ie.l flowCombiner, int index) {
        this.index = index;
        this.delegate = flowCombiner;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Indexes 0 to 5 map to tags 5, 9, 10, 11, 12 and 13, and any other value, negatives
        // included, falls to tag 14; for example index 3 builds new Lookup(flowCollector, 11).
        switch (this.index) {
            case 0:
                Object objCollect = this.delegate.c(new Lookup(flowCollector, 5), continuation);
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            case 1:
                Object objCollect2 = this.delegate.c(new Lookup(flowCollector, 9), continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
            case 2:
                Object objCollect3 = this.delegate.c(new Lookup(flowCollector, 10), continuation);
                return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : Unit.INSTANCE;
            case 3:
                Object objCollect4 = this.delegate.c(new Lookup(flowCollector, 11), continuation);
                return objCollect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect4 : Unit.INSTANCE;
            case 4:
                Object objCollect5 = this.delegate.c(new Lookup(flowCollector, 12), continuation);
                return objCollect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect5 : Unit.INSTANCE;
            case 5:
                Object objCollect6 = this.delegate.c(new Lookup(flowCollector, 13), continuation);
                return objCollect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect6 : Unit.INSTANCE;
            default:
                Object objCollect7 = this.delegate.c(new Lookup(flowCollector, 14), continuation);
                return objCollect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect7 : Unit.INSTANCE;
        }
    }
}
