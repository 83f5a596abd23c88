/*
 * Base for the make-payment fragment that wires it into Hilt: it wraps the host context in a
 * FragmentContextWrapper, builds the fragment component on demand and injects the analytics
 * tracker. Both onAttach overloads call ensureHiltContext before injectFragment, and the injected
 * flag turns the later call into a no-op. getContext and onGetLayoutInflater hand out the wrapped
 * context, so anything asking this fragment for a context or inflating its views sees the wrapper.
 */
package app.makepayment;

import C8.b4_2;
import C8.r3_2;

import app.navigation2.ComposeFragment;

import app.benefits.header.AnalyticsTracker;
import app.di.AppComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import au.com.valdevan.features.payments.ui.makePayment.MakePaymentFragment;

public abstract class MakePaymentFragmentBase extends ComposeFragment
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once by ensureHiltContext and then kept; getContext returns it instead of the raw
     * context.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltContext;
    /**
     * Set from C8.q_2.b on the raw context when the wrapper is built; getContext returns null only
     * while this is false and there is no raw context.
     */
    public boolean hasHiltContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes injectFragment assign the tracker at most once, even when both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Checks that any existing context wrapper belongs to this activity.
        super.onAttach(activity);
        // True when no wrapper exists yet or the existing wrapper resolves to this same activity;
        // re-attaching to a different activity gives false, which is passed to b4_2.b with the
        // message.
        boolean contextunset = (hiltContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext) == activity);
        b4_2.b(contextunset, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Before attach both checks fail and null is returned; after attach the wrapper is built
        // lazily here if needed.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureHiltContext();
            return hiltContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so views inflated for this fragment see
        // the wrapper instead of the activity context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the outer check skips the lock once the manager exists, the
            // inner one stops two threads from each creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            // Reads super.getContext because this class's getContext calls ensureHiltContext while
            // the wrapper is null and would recurse.
            Context context = super.getContext();
            hiltContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = C8.q_2.b(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The first call builds the component manager; the component must be both a
            // MakePaymentFragmentInjector and an AppComponentImpl, or a cast here throws
            // ClassCastException.
            a6.MakePaymentFragmentInjector injector = (a6.MakePaymentFragmentInjector) generatedComponent();

            // Throws ClassCastException unless this instance is a MakePaymentFragment.
            MakePaymentFragment fragment = (MakePaymentFragment)(Object)this;
            AppComponentImpl impl = (AppComponentImpl) injector;
            // The tracker comes from the app component's provider on each first injection; whether
            // instances are shared depends on that provider.
            fragment.analytics = (AnalyticsTracker) impl.appComponent.analyticsTrackerProvider.get();
        }
    }
}
