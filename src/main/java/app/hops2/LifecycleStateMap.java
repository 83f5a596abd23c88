/*
 * Table that maps each androidx Lifecycle.State ordinal to a fixed branch number from 1 to 5,
 * built once when the class loads.
 */
package app.hops2;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleStateMap {

	// Branch index of each lifecycle state, keyed by its ordinal.
	public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$State;

	static {
		// Sized to the enum's length, so any state not set below stays 0; each NoSuchFieldError
		// catch lets a missing constant leave its slot at 0 instead of failing class loading.
		int[] mapping = new int[Lifecycle.State.values().length];
		try {
			mapping[Lifecycle.State.CREATED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Lifecycle.State.RESUMED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Lifecycle.State.DESTROYED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Lifecycle.State.INITIALIZED.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Lifecycle.State.STARTED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$androidx$lifecycle$Lifecycle$State = mapping;
	}
}
