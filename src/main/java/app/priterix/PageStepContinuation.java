/*
 * Holds the suspended state of ConfigRepository.fetchConfig; invokeSuspend saves the resumed value
 * and calls fetchConfig again with this frame.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageStepContinuation extends ContinuationImpl {

    public int label;
    public ConfigRepository owner;
    public final ConfigRepository owner2;
    public Object result;

    public PageStepContinuation(ConfigRepository configRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, fetchConfig treats the call as a continuation of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.fetchConfig(this);
    }
}
