package app.navigation3;

import C8.b4_2;
import C8.q_2;
import C8.r3_2;

import app.navigation2.ComposeFragment;

import Dc.f_2;
import Dc.j_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.card.ui.NewOrderCardResultFragment;

import app.di.AppComponentImpl;
import app.benefits.header.AnalyticsTracker;

/**
 * Builds the component manager lazily, wraps the fragment's context and injects the analytics
 * tracker at most once per instance.
 */
public abstract class HiltBaseFragment extends ComposeFragment implements Gc.b_2 {
    public j_2 componentContext;
    public boolean contextValid;
    public volatile f_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean fragmentInjected = false;

    @Override
    public final Context w() {
        // Returns null only when there is no base context and no valid context was recorded.
        // Otherwise the wrapper is created on demand.
        if (super.w() == null && !this.contextValid) {
            return null;
        }
        initializeContextWrapper();
        return this.componentContext;
    }


    @Override
    public final void L(Activity activity) {
        // Base implementation, inlined
        this.E = true;
        j_2 contextWrapper = this.componentContext;


        // A repeated attach must come from the activity the existing wrapper already holds. A
        // fragment re-attached to another activity fails here.
        b4_2.b(contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContextWrapper();
        injectFragmentIfNeeded();
    }

    @Override
    public final void M(Context context) {
        super.M(context);
        initializeContextWrapper();
        injectFragmentIfNeeded();
    }


    @Override
    public final LayoutInflater S(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S(savedInstanceState);
        // Inflated views get the wrapping context, so they resolve against the same component as
        // the fragment.
        return inflater.cloneInContext(new j_2(inflater, this));
    }

    public final void initializeContextWrapper() {
        // Created only once; later calls keep the first wrapper even if the base context has since
        // changed.
        if (this.componentContext == null) {
            Context baseContext = super.w();
            this.componentContext = new j_2(baseContext, this);
            this.contextValid = q_2.b(super.w());
        }
    }


    @Override
    public final Object e() {
        // Double-checked locking. The field is volatile, so a thread reading it outside the lock
        // sees a fully built manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new f_2(this);
                }
            }
        }
        return generatedComponentManager.e();
    }

    public final void injectFragmentIfNeeded() {
        if (!fragmentInjected) {
            // The flag is set before injecting, so the attach path and the context-attach path
            // inject only once between them.
            fragmentInjected = true;

            // This later casts itself to NewOrderCardResultFragment, so any other subclass fails
            // here with ClassCastException.
            CallbackLambda injector = (CallbackLambda) this.e();
            AppComponentImpl appComponent = (AppComponentImpl) injector;
            ((NewOrderCardResultFragment) this).analytics =
                    (AnalyticsTracker) appComponent.appComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
