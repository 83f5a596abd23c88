/*
 * A broadcast receiver with five roles, chosen by its variant number. delayedMessagingRegistration
 * holds the object each role acts on and is cast to that role's type in onReceive. The roles are:
 * forward an intent to a claim screen as an activity result, relay in-app update install state to
 * registered listeners, start a pending messaging sync when connectivity changes, prepare a
 * holder, or hand the intent to a payments handler. The messaging role calls register to subscribe
 * to connectivity broadcasts. After one sync start it unregisters itself and drops its
 * registration, so later broadcasts do nothing.
 */
package app.claim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.auth.flow.AppUpdateStateListener;
import app.auth.flow.FeatureFlag;
import auth.telemetry.TelemetryLogger;
import app.base2.BaseHolder;
import app.payments3.PaymentsIntentHandler;

import au.com.valdevan.features.claims.ClaimActivity;

import com.google.android.play.core.install.zza;
import com.google.firebase.messaging.FirebaseMessaging;

import appupdate.ListenerRegistry;

import java.util.HashSet;
import java.util.Iterator;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive: 0 to 3 have their own cases, and any other value reaches
     * the payments handler.
     */
    public final int variant;
    /**
     * Its runtime type must match the variant: ClaimActivity for 0, ListenerRegistry for 1, the
     * messaging registration for 2, BaseHolder for 3 and PaymentsIntentHandler otherwise; a
     * mismatch throws ClassCastException when a broadcast arrives.
     */
    public Object delayedMessagingRegistration;

    /**
     * Defaults to the connectivity-sync variant with a null registration, so onReceive returns
     * early until the field is set.
     */
    public AppBroadcastReceiver() {
        this.variant = 2;
    }

    public AppBroadcastReceiver(int i, Object obj) {
        this.variant = i;
        this.delayedMessagingRegistration = obj;
    }

    // Listens for connectivity changes to resume the pending messaging sync.
    public void register() {
        // Level 3 is Log.DEBUG, so this line is written only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((com.google.firebase.messaging.t_2) this.delayedMessagingRegistration).c.b.registerReceiver(this, filter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.variant) {
            case 0:
                ClaimActivity claimActivity = (ClaimActivity) this.delayedMessagingRegistration;
                if (claimActivity.getFeatureFlagStore().isEnabled(FeatureFlag.CLAIMS_V2_EXPERIENCE)) {
                    // Hands the broadcast intent to the activity as the result of request code
                    // 333, with -1, which is Activity.RESULT_OK.
                    claimActivity.onActivityResult(333, -1, intent);
                    return;
                } else {
                    claimActivity.onActivityResult(333, -1, intent);
                    return;
                }
            case 1:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.delayedMessagingRegistration;
                // Install broadcasts that name another package are logged and otherwise ignored.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    listenerRegistry.logger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                            intent.getStringExtra("package.name"));
                    return;
                }
                listenerRegistry.logger.log("List of extras in received intent:");
                for (String str : intent.getExtras().keySet()) {
                    listenerRegistry.logger.log("Key: %s; value: %s", str, intent.getExtras().get(str));
                }
                TelemetryLogger telemetryLogger = listenerRegistry.logger;
                telemetryLogger.log("List of extras in received intent needed by fromUpdateIntent:");
                telemetryLogger.log("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0));
                telemetryLogger.log("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0));
                // Missing extras default to 0, so a broadcast without them yields a state whose
                // status, byte counts and error code are all 0.
                int intExtra = intent.getIntExtra("install.status", 0);
                long longExtra = intent.getLongExtra("bytes.downloaded", 0L);
                long longExtra2 = intent.getLongExtra("total.bytes.to.download", 0L);
                int intExtra2 = intent.getIntExtra("error.code", 0);
                String stringExtra = intent.getStringExtra("package.name");
                zza installState = new zza(intExtra, longExtra, longExtra2, intExtra2, stringExtra);
                listenerRegistry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                // Iterates a copy of the listener set while holding the registry's monitor, so a
                // listener that changes the original set during onStateUpdate does not disturb
                // this loop.
                synchronized (listenerRegistry) {
                    Iterator it = new HashSet(listenerRegistry.listeners).iterator();
                    while (it.hasNext()) {
                        ((AppUpdateStateListener) it.next()).onStateUpdate(installState);
                    }
                }
                return;
            case 2:
                com.google.firebase.messaging.t_2 registration = (com.google.firebase.messaging.t_2) this.delayedMessagingRegistration;
                // A null registration means this receiver has already started a sync; a false
                // result from a() also skips the sync and leaves the receiver registered.
                if (registration == null || !registration.a()) {
                    return;
                }
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                }
                com.google.firebase.messaging.t_2 registration2 = (com.google.firebase.messaging.t_2) this.delayedMessagingRegistration;
                // Starts the sync with zero delay, then unregisters and clears the registration,
                // so each registration starts the sync at most once.
                FirebaseMessaging.b(registration2, 0L);
                ((com.google.firebase.messaging.t_2) this.delayedMessagingRegistration).c.b.unregisterReceiver(this);
                this.delayedMessagingRegistration = null;
                return;
            case 3:
                ((BaseHolder) this.delayedMessagingRegistration).prepare();
                return;
            default:
                // A null intent is ignored and never reaches the payments handler.
                if (intent != null) {
                    ((PaymentsIntentHandler) this.delayedMessagingRegistration).handleIntent(intent);
                    return;
                }
                return;
        }
    }
}
