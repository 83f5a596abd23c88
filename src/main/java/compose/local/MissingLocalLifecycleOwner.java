/*
 * Default value factory for a CompositionLocal holding the lifecycle owner; reading the local when
 * no value was provided throws IllegalStateException rather than returning a fallback.
 */
package compose.local;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MissingLocalLifecycleOwner extends Lambda implements Function0 {
    /**
     * One shared zero-arity instance with no state.
     */
    public static final MissingLocalLifecycleOwner INSTANCE = new MissingLocalLifecycleOwner(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }

    public MissingLocalLifecycleOwner(int arity) {
        super(arity);
    }
}
