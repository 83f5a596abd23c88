package app.claim;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.SubLevelFragment;

import au.com.valdevan.features.claims.AdditionalDocumentFragment;

/**
 * Wraps the context and layout inflater with Dc.j_2, and runs the component step once per
 * instance.
 */
public abstract class HiltAdditionalDocumentFragment extends SubLevelFragment implements Gc.b_2 {
	public Dc.j_2 componentManager;
	public boolean hasBaseContext;
	public volatile Dc.f_2 generatedComponentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	/**
	 * The wrapper is created once and then reused. hasBaseContext is captured from w() at that
	 * same moment.
	 */
	public final void initComponentManager() {
		if (componentManager == null) {
			Context context = super.w();
			componentManager = new Dc.j_2(context, this);
			hasBaseContext = C8.q_2.b(super.w());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		this.E = true;
		Dc.j_2 contextWrapper = this.componentManager;
		// If a wrapper already exists, the condition requires this activity to match the one it
		// wraps. Reattaching with another activity fails this check.
		b4_2.b(contextWrapper == null || Dc.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentManager();
		// The injected flag shared by both onAttach overloads keeps the component step to a single
		// run, whichever overload arrives first.
		if (!injected) {
			injected = true;
			ContactParcel component = (ContactParcel) e();
			AdditionalDocumentFragment fragment = (AdditionalDocumentFragment) this;
			// The cast on e() enforces the component's type, and getClass() fails on a null
			// component.
			component.getClass();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initComponentManager();
		if (!injected) {
			injected = true;
			ContactParcel component = (ContactParcel) e();
			AdditionalDocumentFragment fragment = (AdditionalDocumentFragment) this;
			component.getClass();
		}
	}

	@Override
	public final LayoutInflater S(Bundle bundle) {
		LayoutInflater inflater = super.S(bundle);
		return inflater.cloneInContext(new Dc.j_2(inflater, this));
	}

	@Override
	public final Object e() {
		if (generatedComponentManager == null) {
			Object lock;
			lock = componentManagerLock;
			synchronized (lock) {
				if (generatedComponentManager == null) {
					generatedComponentManager = new Dc.f_2(this);
				}
			}
		}
		return generatedComponentManager.e();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return r3_2.b(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context w() {
		// Returns null only when w() gives nothing and no base context was recorded. Otherwise the
		// wrapper is built if needed and returned.
		if (super.w() == null && !hasBaseContext) {
			return null;
		}
		initComponentManager();
		return componentManager;
	}
}
