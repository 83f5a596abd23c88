/*
 * Converts the stored percentage to a fraction when invoked and returns it boxed as a Float; for
 * example, 45 becomes 0.45.
 */
package app.hops2;

import kotlin.jvm.functions.Function0;

public final class PercentToFraction implements Function0 {
    public final float percent;

    public PercentToFraction(float percent) {
        this.percent = percent;
    }

    @Override
    public final Object invoke() {
        return this.percent / 100.0F;
    }
}
