/*
 * Composable content lambda with two modes, chosen by which constructor is used. invoke switches
 * on kind. The shared first, second and third fields hold different types in each mode and are
 * cast back inside each branch. Mode 0 works out whether one radio item is enabled and selected,
 * then passes that to t2_2.a. Mode 1 picks a back or close icon with its label, and shows an
 * action button only for order-card onboarding.
 */
package app.ui.cards2;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.compose.t2_2;

import androidx.compose.foundation.layout.a_2;

import app.auth0.IncludedLayouts;

import app.onboarding.OnboardingState;

import app.ui2.ActionButtonLayout;
import app.ui2.ArrowBackIcons;
import app.ui2.ComposeDefaults;
import app.ui2.ExceptionMapper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResultActionContent implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;
    public final Object third;

	/**
	 * Sets kind 1, which invoke handles in its default branch. first holds the onboarding state,
	 * second the click callback and third the layouts.
	 */
	public ResultActionContent(boolean flag, OnboardingState state, Function0 onClick, IncludedLayouts layouts) {
		this.kind = 1;
		this.flag = flag;
		this.first = state;
		this.second = onClick;
		this.third = layouts;
	}

	/**
	 * Sets kind 0. first holds the padding, second the item being drawn, and third the item it is
	 * compared with to decide selection.
	 */
	public ResultActionContent(androidx.compose.foundation.layout.PaddingValues value, RadioButtonItem item, boolean flag, RadioButtonItem other) {
		this.kind = 0;
		this.first = value;
		this.second = item;
		this.flag = flag;
		this.third = other;
	}

	@Override
	public final Object invoke(Object value, Object changed) {
		switch (this.kind) {
			case 0: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
				// Skips when the low two bits of the changed mask equal 2 and the composer reports
				// skipping, which keeps the earlier output. Any other mask composes again.
				if ((((Number)changed).intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
					((androidx.compose.runtime.ComposerImpl)composer).skipToGroupEnd();
				} else {
					androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
					androidx.compose.runtime.ProvidableCompositionLocal local = P0.n0_2.l;
					androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection)((androidx.compose.runtime.ComposerImpl)composer).consume(local);
					// The padding is cast back from first and combined with the layout direction
					// just read, so a change of direction produces a different modifier.
					modifier = a_2.n(modifier, 0.0F, 0.0F, a_2.d((androidx.compose.foundation.layout.PaddingValues)this.first, layoutDirection), 0.0F, 11);
					boolean enabled = ((RadioButtonItem)this.second).isEnable();
					// Enabled only when both the flag and the item's own isEnable are true. For
					// example, flag true with a disabled item gives false.
					if (this.flag && enabled) {
						enabled = true;
					} else {
						enabled = false;
					}

					RadioButtonItem item = (RadioButtonItem)this.second;
					RadioButtonItem other = (RadioButtonItem)this.third;
					boolean selected;
					// Selection uses RadioButtonItem.equals, not identity. An equal but separate
					// instance still counts as selected.
					if (item.equals(other)) {
						selected = true;
					} else {
						selected = false;
					}

					t2_2.a(selected, null, modifier, enabled, null, null, composer, 48);
				}

				return Unit.INSTANCE;
			}
			default: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
				if ((((Number)changed).intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
					((androidx.compose.runtime.ComposerImpl)composer).skipToGroupEnd();
				} else {
					Pair pair;
					// Each branch sits in its own replace group with a distinct key. Flipping flag
					// swaps groups rather than reusing the other branch's slots.
					if (this.flag) {
						((androidx.compose.runtime.ComposerImpl)composer).startReplaceGroup(1578586495);
						// With flag set, the icon is the auto-mirrored back arrow and the label is
						// the payments back string.
						f_2 icon = ArrowBackIcons.autoMirroredArrowBack();
						String label = ExceptionMapper.getStringResource(composer, R.string.payments_back);
						pair = new Pair(icon, label);
						((androidx.compose.runtime.ComposerImpl)composer).endReplaceGroup();
					} else {
						((androidx.compose.runtime.ComposerImpl)composer).startReplaceGroup(1578697878);
						// Without flag, the icon comes from ComposeDefaults.defaultColors and the
						// label is the close content description.
						f_2 icon = ComposeDefaults.defaultColors();
						String label = ExceptionMapper.getStringResource(composer, R.string.close_content_description);
						pair = new Pair(icon, label);
						((androidx.compose.runtime.ComposerImpl)composer).endReplaceGroup();
					}

					f_2 icon = (f_2)pair.getFirst();
					String label = (String)pair.getSecond();
					// The button is drawn only for an order-card onboarding state. Otherwise
					// nothing is emitted, even though the icon and label were already resolved
					// above.
					if (((OnboardingState)this.first).isOrderCard) {
						ActionButtonLayout.render((Function0)this.second, null, null, null, icon, false, label, null, (IncludedLayouts)this.third, composer, 0, 174);
					}
				}

				return Unit.INSTANCE;
			}
		}
	}
}
