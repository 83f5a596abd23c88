package d0;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hand-on for CompositionScopedCoroutineScopeCanceller (internal to Kotlin callers), under its
 * shrunk name: the remembered holder of rememberCoroutineScope's scope.
 */
public final class y_2 {
    private y_2() {}

    public static CompositionScopedCoroutineScopeCanceller of(CoroutineScope scope) {
        return new CompositionScopedCoroutineScopeCanceller(scope);
    }

    /** The holder's scope, read from a remembered slot. */
    public static CoroutineScope a(Object holder) {
        return ((CompositionScopedCoroutineScopeCanceller) holder).getCoroutineScope();
    }
}
