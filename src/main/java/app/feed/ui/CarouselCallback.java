/*
 * Triggers a haptic pulse by passing 2 to the adapter's vibrateWithPrimitive function. Every
 * variant value, including those outside 0 and 1, does the same and returns Unit.
 */
package app.feed.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CarouselCallback implements Function0<Unit> {
    public final int variant;
    public final FeedListAdapter renderer;

    public CarouselCallback(FeedListAdapter cardRenderer, int n) {
        this.variant = n;
        this.renderer = cardRenderer;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            default: {
                // The function is read from the renderer at call time, so a replaced function
                // takes effect on the next invoke.
                this.renderer.getVibrateWithPrimitive().invoke(2);
                return Unit.INSTANCE;
            }
            case 1: {
                this.renderer.getVibrateWithPrimitive().invoke(2);
                return Unit.INSTANCE;
            }
            case 0: {
                this.renderer.getVibrateWithPrimitive().invoke(2);
                return Unit.INSTANCE;
            }
        }
    }
}
