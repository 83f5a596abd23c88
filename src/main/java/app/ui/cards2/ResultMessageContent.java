/*
 * Composable content that shows the message of a ResultComponent.Copy. It passes the message to
 * I3_2.b with null or zero for the other arguments.
 */
package app.ui.cards2;

import app.ui.compose.I3_2;

import au.com.valdevan.domain.model.ResultComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultMessageContent implements Function2 {
    public final ResultComponent.Copy copy;

	public ResultMessageContent(ResultComponent.Copy copy) {
		this.copy = copy;
	}

	@Override
	public final Object invoke(Object value, Object changed) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
		// Skips when the low two bits of the changed mask are 2 and the composer reports skipping;
		// otherwise it draws the message.
		if ((((Number)changed).intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
			((androidx.compose.runtime.ComposerImpl)composer).skipToGroupEnd();
		} else {
			// The message is used as returned, with no empty-string substitution, unlike the
			// subtitle content.
			String message = this.copy.getMessage();
			I3_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
		}

		return Unit.INSTANCE;
	}
}
