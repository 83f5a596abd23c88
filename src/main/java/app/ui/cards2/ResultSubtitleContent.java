/*
 * Composable content that shows the subtitle of a ResultComponent.Copy through I3_2.b, with null
 * or zero for the other arguments.
 */
package app.ui.cards2;

import app.ui.compose.I3_2;

import au.com.valdevan.domain.model.ResultComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultSubtitleContent implements Function2 {
    public final ResultComponent.Copy copy;

	public ResultSubtitleContent(ResultComponent.Copy copy) {
		this.copy = copy;
	}

	@Override
	public final Object invoke(Object value, Object changed) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
		// Skips when the low two bits of the changed mask are 2 and the composer reports skipping.
		if ((((Number)changed).intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
			((androidx.compose.runtime.ComposerImpl)composer).skipToGroupEnd();
		} else {
			String subtitle = this.copy.getSubtitle();
			// A null subtitle becomes empty text, so the text call is still made and still takes
			// up its place.
			if (subtitle == null) {
				subtitle = "";
			}

			I3_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
		}

		return Unit.INSTANCE;
	}
}
