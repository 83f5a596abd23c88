/*
 * Restartable render call for one result row. It captures a size code, text, label, modifier,
 * colour int, duration and changed mask. Each time it is invoked on a composer, it runs
 * ResultRowRenderer.render again with those captured values.
 */
package app.ui.cards2;

import app.ui2.ResultRowRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultRowContent implements Function2 {
    public final int color;
    public final int flags;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final long duration;
    public final int sizeCode;
    public final String text;

	public ResultRowContent(int sizeCode, String text, String label, androidx.compose.ui.Modifier modifier, int color, long duration, int flags) {
		this.sizeCode = sizeCode;
		this.text = text;
		this.label = label;
		this.modifier = modifier;
		this.color = color;
		this.duration = duration;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object value, Object changed) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
		((Number)changed).intValue();
		// The incoming changed mask is ignored. The stored flags get their lowest bit set and then
		// go through updateChangedFlags; for example, 6 becomes 7 before normalising.
		int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		int color = this.color;
		long duration = this.duration;
		// Colour and duration are copied into locals and passed through unchanged, along with the
		// size code, text, label and modifier.
		ResultRowRenderer.render(this.sizeCode, this.text, this.label, this.modifier, color, duration, composer, flags);
		return Unit.INSTANCE;
	}
}
