/*
 * No-argument action that flips a Boolean held in a MutableState, then sets the d field on the
 * stored owner to true. Every kind, including the default branch, does exactly this, so kind has
 * no effect on the result.
 */
package app.ui.cards2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    public final p1.i_2 owner;

	public ToggleStateAction(androidx.compose.runtime.MutableState state, p1.i_2 owner, int kind) {
		super(0);
		this.kind = kind;
		this.state = state;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				androidx.compose.runtime.MutableState state = this.state;
				// The state must hold a non-null Boolean. Otherwise the cast throws
				// ClassCastException or the unboxing throws NullPointerException, and owner.d is
				// left untouched.
				boolean value = (Boolean) state.getValue();
				// For example, a state holding true is set to false; calling the action twice
				// restores the original value.
				state.setValue(!value);
				// This runs only after the state write succeeds, so owner.d is set only once the
				// flip has happened.
				this.owner.d = true;
				return Unit.INSTANCE;
			}
			case 1: {
				androidx.compose.runtime.MutableState state = this.state;
				boolean value = (Boolean) state.getValue();
				state.setValue(!value);
				this.owner.d = true;
				return Unit.INSTANCE;
			}
			case 2: {
				androidx.compose.runtime.MutableState state = this.state;
				boolean value = (Boolean) state.getValue();
				state.setValue(!value);
				this.owner.d = true;
				return Unit.INSTANCE;
			}
			case 3: {
				androidx.compose.runtime.MutableState state = this.state;
				boolean value = (Boolean) state.getValue();
				state.setValue(!value);
				this.owner.d = true;
				return Unit.INSTANCE;
			}
			case 4: {
				androidx.compose.runtime.MutableState state = this.state;
				boolean value = (Boolean) state.getValue();
				state.setValue(!value);
				this.owner.d = true;
				return Unit.INSTANCE;
			}
			case 5: {
				androidx.compose.runtime.MutableState state = this.state;
				boolean value = (Boolean) state.getValue();
				state.setValue(!value);
				this.owner.d = true;
				return Unit.INSTANCE;
			}
			// Kinds outside 0 to 5 land here and behave the same as every listed kind.
			default: {
				androidx.compose.runtime.MutableState state = this.state;
				boolean value = (Boolean) state.getValue();
				state.setValue(!value);
				this.owner.d = true;
				return Unit.INSTANCE;
			}
		}
	}
}
