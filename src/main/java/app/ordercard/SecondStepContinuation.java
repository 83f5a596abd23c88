/*
 * Holds the suspended state of OrderCardRepository.fetchOrderCard, which is the saved result and
 * resume label, and re-enters that method with itself when resumed.
 */
package app.ordercard;

public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final OrderCardRepository owner;

    public SecondStepContinuation(OrderCardRepository orderCardRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = orderCardRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, fetchOrderCard treats the call as a resumption and continues from
        // the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchOrderCard(null, this);
    }
}
