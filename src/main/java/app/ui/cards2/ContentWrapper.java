package app.ui.cards2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.ContentWrapperRenderer;

/**
 * Holds the arguments of one ContentWrapperRenderer.render call so invoke can repeat it with the
 * same values.
 */
public final class ContentWrapper implements Function2 {
    public final boolean filled;
    public final int changedFlags;
    public final p0.q_2 modifier;
    public final l0.a_2 shape;
    public final long color;

	public ContentWrapper(p0.q_2 modifier, long color, boolean filled, l0.a_2 shape, int changedFlags) {
		this.modifier = modifier;
		this.color = color;
		this.filled = filled;
		this.shape = shape;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object value, Object changed) {
		d0.n_2 composer = (d0.n_2)value;
		((Number)changed).intValue();
		// The changed value is ignored; the stored flags, with the lowest bit set, go through Y.
		int flags = d0.d_2.Y(this.changedFlags | 1);
		l0.a_2 shape = this.shape;
		ContentWrapperRenderer.render(this.modifier, this.color, this.filled, shape, composer, flags);
		return Unit.INSTANCE;
	}
}
