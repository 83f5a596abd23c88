package app.claim;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.BaseFragment;

import au.com.valdevan.features.claims.CheckCreditPaymentFragment;

/**
 * Wraps the context and inflater with Dc.j_2 and runs the component step once for this fragment.
 */
public abstract class HiltCheckCreditPaymentFragment extends BaseFragment implements Gc.b_2 {
	public Dc.j_2 componentManager;
	public boolean hasBaseContext;
	public volatile Dc.f_2 generatedComponentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	/**
	 * The wrapper is built on first need only. hasBaseContext reflects w() at that moment.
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
		// An existing wrapper must belong to this same activity. A second attach with a different
		// activity fails this check.
		b4_2.b(contextWrapper == null || Dc.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentManager();
		// Both onAttach overloads share the injected flag, so the component step happens exactly
		// once.
		if (!injected) {
			injected = true;
			ClickListener component = (ClickListener) e();
			CheckCreditPaymentFragment fragment = (CheckCreditPaymentFragment) this;
			component.getClass();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initComponentManager();
		if (!injected) {
			injected = true;
			ClickListener component = (ClickListener) e();
			CheckCreditPaymentFragment fragment = (CheckCreditPaymentFragment) this;
			// The cast fails fast if e() returns another type, and getClass() fails on null.
			component.getClass();
		}
	}

	@Override
	public final LayoutInflater S(Bundle bundle) {
		LayoutInflater inflater = super.S(bundle);
		// Each call clones the inflater around a fresh Dc.j_2, so inflated views resolve through
		// the wrapper.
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
		// Yields null before attach unless a base context was already seen. It never returns the
		// unwrapped context.
		if (super.w() == null && !hasBaseContext) {
			return null;
		}
		initComponentManager();
		return componentManager;
	}
}
