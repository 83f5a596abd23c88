/*
 * A zero-argument function that returns false on every call. The two shared instances differ only
 * in switchIndex, and both branches of invoke give the same boxed false.
 */
package app.navigation4;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final FalseSupplier falseInstance = new FalseSupplier(0, 0);
    public static final FalseSupplier falseInstanceAlt = new FalseSupplier(0, 1);
    public final int switchIndex;

    public FalseSupplier(int arity, int switchIndex) {
        super(arity);
        this.switchIndex = switchIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
