/*
 * Resume point for Repository.fetch: resuming stores the incoming value and calls fetch on
 * repositoryRef with null and itself.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.base.Repository;

/**
 * Continuation for a suspended {@link Repository#fetch} call.
 */
public final class RepositoryContinuation extends ContinuationImpl {
    public Repository repository;

    public Object result;

    public int label;

    public final Repository repositoryRef;

    public RepositoryContinuation(Repository repository, Continuation continuation) {
        super(continuation);
        this.repositoryRef = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set, lower bits kept: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.fetch(null, this);
    }
}
