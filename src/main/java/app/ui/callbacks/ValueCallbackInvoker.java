/*
 * Turns a one-argument callback into a no-argument action by fixing the value it will be called
 * with. kind selects Boolean.FALSE, Boolean.TRUE or one of three ScanType values; invoke passes
 * that value to the stored callback and returns Unit. The callback must accept the value type its
 * kind supplies, since Function1 is untyped here.
 */
package app.ui.callbacks;

import app.claims.ui.ScanType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackInvoker implements Function0 {
    // Selects the value passed to the callback.
    public final int kind;
    /**
     * Called once per invoke; its return value is ignored.
     */
    public final Function1 callback;

    public ValueCallbackInvoker(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 1, 2, 5, 6, 8, 14, 15, 17 and any unlisted value pass FALSE.
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            // Kinds 3, 4, 7, 9, 13 and 16 pass TRUE.
            case 3:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            // Kinds 10, 11 and 12 are the only ones passing a ScanType: Scan, Photo and Document
            // in that order.
            case 10:
                this.callback.invoke(ScanType.Scan);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(ScanType.Photo);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(ScanType.Document);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            // Negative kinds and any kind from 18 up also end here with FALSE.
            default:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
