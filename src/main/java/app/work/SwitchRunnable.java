/*
 * A single Runnable that dispatches on kind to eight unrelated jobs, casting target and payload to
 * whatever that kind expects. The generic constructor takes kind directly, while the two typed
 * constructors fix it at 3 and 6. Any kind outside 0 to 7 falls to the default branch, which marks
 * ActionTypeMap initialized and detaches a draw listener. Correct behaviour depends on pairing
 * kind with matching target and payload types, and a mismatch only surfaces in run as a
 * ClassCastException.
 */
package app.work;

import app.dispatch.BundleArgs;
import app.future.ListenableFuture;
import app.payments3.CallbackLambda;
import app.support.AppLog;
import app.work.constraints.ConstraintController;

import android.os.StrictMode;
import android.util.Log;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.components.ComponentProvider;

import app.helpers.PhoneCallHelper;

import io.sentry.SentryOptions;
import io.sentry.android.core.K_2;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.SentryLevel;

import java.util.ArrayList;

import app.parcels.ContactParcel;

import app.adapters.BenefitsAdapter;

import app.repository.ApiRepository;

import app.actions.ActionTypeMap;

import app.alerts.AlertDismissed;
import app.alerts.AuthResult;
import app.alerts.ExtrasHost;
import app.alerts.ExtrasViewModel;

import app.draw.DrawListener;

import work.ClickListener;
import work.Logger2;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Nothing is checked here; the types of target and payload must suit kind, or run fails with a
     * cast error.
     */
    public SwitchRunnable (Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The releaser goes into payload and the runnable into target, which is the layout case 3
     * reads.
     */
    public SwitchRunnable(BenefitsAdapter releaser, Runnable runnable) {
        this.kind = 3;
        this.payload = releaser;
        this.target = runnable;
    }

    /**
     * The int argument is not read, and kind is always 6.
     */
    public SwitchRunnable(ExtrasHost host, int unused, CharSequence text) {
        this.kind = 6;
        this.target = host;
        this.payload = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 logs the parcel id first, then schedules a one-element array holding the
                // payload.
                Logger2.getInstance().logDebug(DelayedWorkTracker.TAG, BundleArgs.concat("Scheduling work ", ((ContactParcel) this.payload).id));
                ((DelayedWorkTracker) this.target).scheduler.schedule(new ContactParcel[]{(ContactParcel) this.payload});
                return;
            }
            case 1: {
                // Kind 1 does nothing while e is true; otherwise it builds g and calls install
                // while holding d's monitor.
                if (!((NetworkBreadcrumbsIntegration) this.target).e) {
                    synchronized (((NetworkBreadcrumbsIntegration) this.target).d) {
                        NetworkBreadcrumbsIntegration j = (NetworkBreadcrumbsIntegration) this.target;
                        // g must be assigned before install is called, because install takes it as
                        // its fourth argument.
                        j.g = new K_2(j.b, ((SentryOptions) this.payload).getDateProvider());
                        j = (NetworkBreadcrumbsIntegration) this.target;
                        // The installed message and the SDK version entry are recorded only when
                        // install returns true.
                        if (PhoneCallHelper.install(j.a, j.c, j.b, j.g)) {
                            ((NetworkBreadcrumbsIntegration) this.target).c.log(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration installed.");
                            io.sentry.util.IntegrationUtils.addIntegrationToSdkVersion("NetworkBreadcrumbs");
                        } else {
                            ((NetworkBreadcrumbsIntegration) this.target).c.log(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration not installed.");
                        }
                    }
                }
                return;
            }
            case 2: {
                // Kind 2 gives every controller the target's current value and then notifies it,
                // in list order; an empty list does nothing.
                ArrayList<ConstraintController> arrayList = (ArrayList<ConstraintController>) this.payload;
                for (ConstraintController controller : arrayList) {
                    controller.value = ((CallbackLambda)this.target).currentValue;
                    controller.notifyConstraintListener(controller.tracker, controller.value);
                }

                return;
            }
            case 3: {
                // Kind 3 uses finally so that release runs even when the runnable throws, and the
                // exception still propagates afterwards.
                BenefitsAdapter clientHandler = (BenefitsAdapter) this.payload;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    clientHandler.release();
                }
                return;
            }
            case 4: {
                ApiRepository runnable = (ApiRepository) this.target;
                // With strictMode set, any network access on this thread crashes the process, and
                // the policy stays in place after this task returns.
                if (runnable.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build());
                }

                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable throwable) {
                    runnable.source.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        AppLog.logErrorWithThrowable("GlideExecutor", "Request threw uncaught throwable", throwable);
                    }

                    return;
                }
                return;
            }
            case 5: {
                // Kind 5 reads h and calls j or l on i while holding g's monitor, so the choice
                // cannot interleave with other code that holds that lock.
                synchronized (((ConstraintTrackingWorker) this.target).g) {
                    if (((ConstraintTrackingWorker) this.target).h) {
                        ((ConstraintTrackingWorker) this.target).i.j(new ClickListener());
                    } else {
                        ((ConstraintTrackingWorker) this.target).i.l((ListenableFuture) this.payload);
                    }
                }
                return;
            }
            case 6: {
                // Kinds 6 and 7 share one AlertDismissed on the view model; the first call creates
                // it, and later calls append to the same builder.
                ExtrasViewModel viewModel = ((ExtrasHost) this.target).extras;
                AlertDismissed builder = viewModel.builder;
                if (builder == null) {
                    builder = new AlertDismissed();
                    viewModel.builder = builder;
                }

                builder.addText((CharSequence) this.payload);
                return;
            }
            case 7: {
                ExtrasViewModel viewModel = ((ExtrasHost) this.target).extras;
                AlertDismissed builder = viewModel.builder;
                if (builder == null) {
                    builder = new AlertDismissed();
                    viewModel.builder = builder;
                }

                // Kind 7 appends an AuthResult instead of text, using the same lazy creation as
                // kind 6.
                builder.addResult((AuthResult) this.payload);
                return;
            }
            default: {
                // The default branch runs for any kind not matched above.
                ActionTypeMap actionTypeMap = ActionTypeMap.getInstance();
                actionTypeMap.getClass();
                ComponentProvider.ensureInitialized();
                // The flag is set only after ensureInitialized returns, so an exception there
                // leaves it unset and skips the listener cleanup below.
                actionTypeMap.initialized.set(true);
                ((DrawListener) this.target).state.released = true;
                ((DrawListener) this.target).view.getViewTreeObserver().removeOnDrawListener((DrawListener) this.payload);
                ((DrawListener) this.target).state.entries.clear();
            }
        }
    }
}
