/*
 * Base activity that attaches a Hilt ActivityComponentManager and a SavedStateHandleHolder to its
 * subclass. activityKind is fixed in the constructor and picks which members injector is
 * registered for when the context becomes available. The component manager is created lazily on
 * first use and then shared by generatedComponent and onCreate. onCreate stores the holder and,
 * when it reports invalid, fills it with the default creation extras; onDestroy clears it after
 * the superclass has finished.
 */
package app.auth.flow;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import C8.r3_2;

import app.ui.callbacks.ActivityMembersInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import au.com.valdevan.features.app.AppErrorActivity;
import au.com.valdevan.features.authentication.ui.AuthActivity;

import app.benefits.header.ShakeActivity;

public abstract class InjectableActivity extends ShakeActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public SavedStateHandleHolder viewHolder;
    public final int activityKind;
    public boolean injected;
    /**
     * Monitor for the one-time creation of generatedComponent; it is final, so every thread locks
     * the same object.
     */
    public final Object lock;
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager published by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponent;

    public InjectableActivity(int i) {
        super();
        this.activityKind = i;
        this.lock = new Object();
        this.injected = false;
        // Kind 1 backs AuthActivity, any other kind AppErrorActivity.
        switch (i) {
            case 1:
                // The cast needs this object to be an AuthActivity; kind 1 on any other subclass
                // makes the constructor throw ClassCastException.
                addOnContextAvailableListener(new ActivityMembersInjector((AuthActivity) this, 23));
                return;
            default:
                // Every kind other than 1, including 0, casts to AppErrorActivity, so only that
                // subclass may be built with such a kind.
                addOnContextAvailableListener(new ActivityMembersInjector((AppErrorActivity) this, 19));
                return;
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        switch (this.activityKind) {
            case 0:
                // Double-checked locking: the outer check skips the lock once a manager exists,
                // and the inner one stops two threads that both saw null from each creating a
                // manager.
                if (this.generatedComponent == null) {
                    synchronized (this.lock) {
                        if (this.generatedComponent == null) {
                            this.generatedComponent = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.generatedComponent;
            // Runs the same steps as case 0, so the manager does not depend on activityKind.
            default:
                if (this.generatedComponent == null) {
                    synchronized (this.lock) {
                        if (this.generatedComponent == null) {
                            this.generatedComponent = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.generatedComponent;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.activityKind) {
            case 0:
                // Delegates to the manager, creating it on the first call, so the component
                // returned is the one that manager holds.
                return this.componentManager().generatedComponent();
            default:
                return this.componentManager().generatedComponent();
        }
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        switch (this.activityKind) {
            case 0: {
                Factory defaultFactory = super.getDefaultViewModelProviderFactory();
                // The superclass factory is fetched first and passed with this activity to r3_2.a,
                // whose result becomes the default factory.
                return r3_2.a(this, defaultFactory);
            }
            default:
                return r3_2.a(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.activityKind) {
            case 0:
                super.onCreate(bundle);
                // viewHolder is set only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise it
                // stays null, and onDestroy checks for that.
                if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
                    // componentManager() may create the manager here if nothing has asked for it
                    // yet.
                    SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
                    this.viewHolder = holder;
                    // Creation extras are stored only when holder.isInvalid() returns true.
                    if (holder.isInvalid()) {
                        holder.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                break;
            default:
                super.onCreate(bundle);
                if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
                    SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
                    this.viewHolder = holder;
                    if (holder.isInvalid()) {
                        holder.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.activityKind) {
            case 0: {
                // The superclass runs its destroy steps before the holder is cleared.
                super.onDestroy();
                SavedStateHandleHolder holder = this.viewHolder;
                if (holder != null) {
                    holder.clear();
                }
                break;
            }
            default: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.viewHolder;
                if (holder != null) {
                    holder.clear();
                }
                break;
            }
        }
    }
}
