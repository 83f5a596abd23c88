/*
 * Restartable render call for a section. It captures text, an enabled flag and two masks. Each
 * time it is invoked on a composer, it runs SectionsKt.Section again with them.
 */
package app.ui.cards2;

import app.ui2.SectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContent implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final int extraFlags;
    public final String text;

	public StringContent(String text, boolean enabled, int changedFlags, int extraFlags) {
		this.text = text;
		this.enabled = enabled;
		this.changedFlags = changedFlags;
		this.extraFlags = extraFlags;
	}

	@Override
	public final Object invoke(Object value, Object changed) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
		((Number)changed).intValue();
		// The incoming changed value is ignored. The stored mask gets its lowest bit set and goes
		// through updateChangedFlags; for example, 2 becomes 3 before normalising.
		int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		boolean enabled = this.enabled;
		// extraFlags is passed through as stored, with no adjustment.
		int extraFlags = this.extraFlags;
		SectionsKt.Section(this.text, enabled, composer, flags, extraFlags);
		return Unit.INSTANCE;
	}
}
