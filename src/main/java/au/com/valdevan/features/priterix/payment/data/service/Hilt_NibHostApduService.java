package au.com.valdevan.features.priterix.payment.data.service;

import android.content.SharedPreferences;
import android.nfc.cardemulation.HostApduService;

import app.di.AppComponent;
import app.di.ServiceComponentImpl;
import app.priterix.PriteRixStore;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Injection base of NibHostApduService in Hilt's generated form (no file had it, so its @Inject fields were never
 * set): onCreate injects the shared preferences and the digital card store from the app component, as the older
 * copy of the service (common/services/NibHostApduService) does in its own onCreate.
 */
public abstract class Hilt_NibHostApduService extends HostApduService implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            AppComponent appComponent = ((ServiceComponentImpl) generatedComponent()).appComponent;
            NibHostApduService service = (NibHostApduService) this;
            service.sharedPreferences = (SharedPreferences) appComponent.sharedPreferencesProvider.get();
            service.priteRixPersistence = (PriteRixStore) appComponent.priteRixStoreProvider.get();
        }
    }
}
