/*
 * Pairs the application component with one service. Its Builder takes the application component at
 * construction and stores the service through service(), which returns this for chaining. build()
 * creates a new ServiceComponentImpl on each call.
 */
package app.di;

/**
 * Service component that Hilt's ServiceComponentManager builds for each injected service.
 */
public final class ServiceComponentImpl implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;
    public final android.app.Service service;

    public ServiceComponentImpl(AppComponent appComponent, android.app.Service service) {
        this.appComponent = appComponent;
        this.service = service;
    }

    /** Builds the component for the service it is handed. */
    public static final class Builder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public final AppComponent appComponent;
        public android.app.Service service;

        public Builder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Builder service(android.app.Service service) {
            this.service = service;
            return this;
        }

        @Override
        public final dagger.hilt.android.components.ServiceComponent build() {
            // If service() was not called first, the component is built with a null service, and
            // the constructor does not check it.
            return new ServiceComponentImpl(this.appComponent, this.service);
        }
    }
}
