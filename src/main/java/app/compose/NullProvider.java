/*
 * Provides one shared zero-argument function whose invoke always returns null; ViewTreeOwners
 * passes it as the default factory for LocalViewTreeOwner.
 */
package app.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullProvider extends Lambda implements Function0 {

    public static final NullProvider instance = new NullProvider(0);

    public NullProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
