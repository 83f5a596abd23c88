/*
 * A listener whose variant, fixed by the constructor that built it, decides what dispatch does
 * when an observable fires. Variant 0 tells a ScanViewModel to update. Variant 1 forwards to a
 * binding held through a reference object built with the given queue, and calls a() on that
 * reference once the binding is gone. Variant 2 refreshes a ContentModel held through a
 * ContentReference, and its constructor first makes sure the shared cleanup thread is running.
 */
package app.claim;

import app.adapter.text.RefreshGuard;

import app.base2.Refreshable;

import androidx.databinding.A_2;
import androidx.databinding.s_2;
import androidx.databinding.t_2;
import androidx.databinding.z_2;
import androidx.lifecycle.LifecycleOwner;

import content.ContentModel;
import content.ContentReference;
import content.ReferenceCleanup;
import content.ReferenceCleanupThread;

import java.lang.ref.ReferenceQueue;

public final class ReferenceListener implements t_2 {
    /**
     * 0, 1 or 2, set only by the constructors; dispatch's default case handles 2.
     */
    public final int variant;
    /**
     * A ScanViewModel, a binding reference or a ContentReference, matching the variant.
     */
    public final Object target;

    public ReferenceListener(z_2 binding, int i, ReferenceQueue referenceQueue) {
        this.variant = 1;
        this.target = new A_2(binding, i, this, referenceQueue);
    }

    @Override
    public void a(Object obj) {
        ((s_2) obj).f(this);
    }

    @Override
    public void b(Object obj) {
        ((s_2) obj).h(this);
    }

    @Override
    public void c(LifecycleOwner owner) {
    }

    public final void dispatch(s_2 observable) {
        switch (this.variant) {
            case 0:
                ((ScanViewModel) this.target).update();
                return;
            case 1:
                A_2 reference = (A_2) this.target;
                z_2 binding = (z_2) reference.get();
                // When get returns null the binding is gone, so a() is called and nothing is
                // dispatched.
                if (binding == null) {
                    reference.a();
                }
                if (binding != null) {
                    s_2 observed = (s_2) reference.c;
                    // Dispatches only when the change comes from the observable this reference
                    // tracks and both binding checks allow it.
                    if (observed == observable && !binding.n && binding.j(reference.b, 0, observed)) {
                        binding.l();
                        return;
                    }
                    return;
                }
                return;
            default:
                Refreshable refreshable = (ContentModel) ((ContentReference) this.target).get();
                if (refreshable != null) {
                    // Refresh runs only while the model is still reachable; a collected model is
                    // skipped without error.
                    RefreshGuard.beforeRefresh();
                    refreshable.refresh();
                    return;
                }
                return;
        }
    }

    public ReferenceListener(ContentModel contentModel, s_2 observable) {
        this.variant = 2;
        // Start the shared cleanup thread if it is not running yet.
        Thread thread = ReferenceCleanup.thread;
        if (thread == null || !thread.isAlive()) {
            (ReferenceCleanup.thread = new ReferenceCleanupThread()).start();
        }
        this.target = new ContentReference(contentModel, observable, this);
    }

    public ReferenceListener(ScanViewModel scanViewModel) {
        this.variant = 0;
        this.target = scanViewModel;
    }
}
