/*
 * Each newRequest call builds an AppHopsViewModel from the caller's string and flag, five
 * dependencies fetched fresh from the app component's providers, and a new RetryPolicy around a
 * retry config reader.
 */
package app.di;

import au.com.valdevan.domain.model.Authentication;

import app.hops2.AppHopsViewModel;
import app.config.AppHopsReader;
import app.config.RetryConfigReader;
import app.benefits.header.AppDispatchers;
import app.benefits.header.RetryPolicy;
import app.benefits.header.StoragePermissions;

public final class RequestFactory {
    public final ComponentProvider2 provider;

    public RequestFactory(ComponentProvider2 componentProvider2) {
        this.provider = componentProvider2;
    }

    /**
     * The string and flag pass through unchanged as the first two constructor arguments. Nothing
     * is cached between calls, so each request gets its own RetryPolicy.
     */
    public final AppHopsViewModel newRequest(String str, boolean z) {
        ComponentProvider2 componentProvider2 = this.provider;
        AppHopsReader appHopsReader = (AppHopsReader) componentProvider2.component.appHopsReaderProvider.get();
        Authentication authentication = (Authentication) componentProvider2.component.authenticationProvider.get();
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) componentProvider2.component.jsonProvider.get();
        AppDispatchers appDispatchers = (AppDispatchers) componentProvider2.component.dispatchersProvider.get();
        StoragePermissions storagePermissions = (StoragePermissions) componentProvider2.component.storagePermissionsProvider.get();
        // The holder is cast to ActivityComponent, so a holder of any other type throws
        // ClassCastException here.
        RetryConfigReader retryConfigReader = (RetryConfigReader) ((ActivityComponent) componentProvider2.holder).appComponent.retryConfigReaderProvider.get();
        RetryPolicy retryPolicy = new RetryPolicy(retryConfigReader);
        return new AppHopsViewModel(str, z, appHopsReader, authentication, json, appDispatchers, storagePermissions, retryPolicy);
    }
}
