/*
 * Hilt base for the make-payment success fragment, built on BaseFragment: it wraps the fragment's
 * context in a FragmentContextWrapper, creates the fragment component lazily with double-checked
 * locking, and on first attach fetches the component without assigning any field. Both onAttach
 * overloads build the wrapper before touching the component and share the injected flag.
 * getContext and onGetLayoutInflater hand out the wrapper, so dialogs or views created from this
 * fragment see it.
 */
package app.makepayment;

import C8.b4_2;
import C8.r3_2;

import app.navigation2.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import au.com.valdevan.features.payments.ui.makePayment.MakePaymentSuccessFragment;

public abstract class MakePaymentSuccessFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once by ensureHiltContext; getContext returns it in place of the raw context.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltContext;
    /**
     * Result of C8.q_2.b on the raw context; getContext returns null only when this is false and
     * there is no raw context.
     */
    public boolean hasHiltContext;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach through either overload, so the component is fetched once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check under the lock keeps concurrent callers from each creating a
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // setwrong is true when no wrapper exists or the wrapper resolves to this activity;
        // attaching to another activity gives false, passed to b4_2.b with the message.
        boolean setwrong = hiltContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext) == activity;
        b4_2.b(setwrong, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        // Still calls generatedComponent(), so the component is built on first attach. The casts throw if the types
        // do not match.
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment.
            MakePaymentSuccessFragmentInjector injector = (MakePaymentSuccessFragmentInjector) this.generatedComponent();
            MakePaymentSuccessFragment fragment = (MakePaymentSuccessFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        // Shares the guard with the Activity overload; only the first attach fetches the
        // component.
        if (!injected) {
            injected = true;
            MakePaymentSuccessFragmentInjector injector = (MakePaymentSuccessFragmentInjector) this.generatedComponent();
            MakePaymentSuccessFragment fragment = (MakePaymentSuccessFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Null only before attach, when neither a raw context nor the flag is present.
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

        // Views inflated through the clone get the wrapped context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            // Reads super.getContext to avoid recursing through this class's getContext, which
            // calls this method while the wrapper is null.
            Context context = super.getContext();
            hiltContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = C8.q_2.b(super.getContext());
        }
    }
}
