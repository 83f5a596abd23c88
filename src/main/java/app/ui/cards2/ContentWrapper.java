/*
 * Restartable render call. It captures a modifier, a colour, a filled flag, a shape lambda and a
 * changed mask. Each time it is invoked on a composer, it runs ContentWrapperRenderer.render again
 * with those same captured values.
 */
package app.ui.cards2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.ContentWrapperRenderer;

public final class ContentWrapper implements Function2 {
    public final boolean filled;
    public final int changedFlags;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambda shape;
    public final long color;

	public ContentWrapper(androidx.compose.ui.Modifier modifier, long color, boolean filled, androidx.compose.runtime.internal.ComposableLambda shape, int changedFlags) {
		this.modifier = modifier;
		this.color = color;
		this.filled = filled;
		this.shape = shape;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object value, Object changed) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
		((Number)changed).intValue();
		// The incoming changed argument is unboxed but its value is not used. The stored mask gets
		// its lowest bit set and then goes through updateChangedFlags, so a stored 4 becomes 5
		// before it is normalised.
		int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		androidx.compose.runtime.internal.ComposableLambda shape = this.shape;
		// The shape lambda is copied to a local and passed along with the other captured values,
		// unchanged.
		ContentWrapperRenderer.render(this.modifier, this.color, this.filled, shape, composer, flags);
		return Unit.INSTANCE;
	}
}
