/*
 * Restartable render call for an icon. It holds every argument that PreconditionsKt.renderIcon
 * needs, including text, modifier, optional resource id, content description, optional tint, style
 * and IconType. It replays them on the composer it is given. The two masks are stored separately
 * because only one of them is adjusted before the call.
 */
package app.ui.cards2;

import au.com.valdevan.common.composable.IconType;

import app.ui2.PreconditionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final Integer iconResId;
    public final androidx.compose.ui.graphics.Color tint;
    public final int changedFlags;
    public final int defaultFlags;
    public final String text;
    public final M0.j_2 style;
    public final IconType iconType;
    public final String contentDescription;
    public final androidx.compose.ui.Modifier modifier;

	public IconContent(String text, androidx.compose.ui.Modifier modifier, Integer iconResId, String contentDescription, androidx.compose.ui.graphics.Color tint, M0.j_2 style, IconType iconType, int changedFlags, int defaultFlags) {
		this.text = text;
		this.modifier = modifier;
		this.iconResId = iconResId;
		this.contentDescription = contentDescription;
		this.tint = tint;
		this.style = style;
		this.iconType = iconType;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object value, Object changed) {
		// The first argument must be a Composer, or the cast throws ClassCastException.
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
		((Number)changed).intValue();
		// Only changedFlags has its lowest bit set and goes through updateChangedFlags; a stored 0
		// becomes 1 before normalising.
		int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		IconType iconType = this.iconType;
		// defaultFlags reaches renderIcon exactly as captured, with no adjustment.
		int defaultFlags = this.defaultFlags;
		PreconditionsKt.renderIcon(this.text, this.modifier, this.iconResId, this.contentDescription, this.tint, this.style, iconType, composer, flags, defaultFlags);
		return Unit.INSTANCE;
	}
}
