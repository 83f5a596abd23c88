package app.gst;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import au.com.valdevan.features.gst.GstUpdateFragment;

/**
 * Hilt base class for {@link GstUpdateFragment}; its injector is {@link GstUpdateFragmentInjector} (nothing to inject).
 * Also the two steps the fragment calls: going back, and the view model's ABN events.
 */
public abstract class GstBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public final Object lock = new Object();

    public boolean injectionDone = false;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextInjected;

    public final void injectComponent() {
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = C8.q_2.b(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injectionDone) {
            injectionDone = true;
            final GstUpdateFragmentInjector injector = (GstUpdateFragmentInjector) this.generatedComponent();
            // Nothing to inject; only the component is checked for null
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        b4_2.b(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectComponent();
        this.injectFragment();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.injectComponent();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.injectComponent();
        return (Context) this.componentManager;
    }

    /** Back from the toolbar or the back key: the previous screen. */
    public final void onBackPressed() {
        FragmentKt.findNavController(this).popBackStack();
    }

    /**
     * The view model's ABN events (errorEventAlias): once the lookup found the ABN, or a submit starts
     * (CLEARED), the keyboard goes away, as the app's own handler of these events does; SUBMITTED needs
     * nothing here (the navigate event that comes with it leaves the screen).
     */
    public final void showError(final AbnEvent event) {
        final View view = getView();
        if (event == AbnEvent.CLEARED && view != null) {
            final InputMethodManager manager = requireContext().getSystemService(InputMethodManager.class);
            if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }
}
