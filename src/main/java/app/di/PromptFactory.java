/*
 * Each create call builds a HealthCache from the application context, the Json instance from the
 * shared provider, a new Xe.E_2(21) and the string the caller passes.
 */
package app.di;

import app.support.TealiumParamMapper;

import android.content.Context;

public final class PromptFactory {
    public final ComponentProvider component;

    public PromptFactory(ComponentProvider componentProvider) {
        this.component = componentProvider;
    }

    public final app.feed.HealthCache create(String str) {
        ComponentProvider componentProvider = this.component;
        Context context = componentProvider.component.contextModule.context;
        TealiumParamMapper.checkNotNull(context);
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) componentProvider.component.jsonProvider.get();
        // A fresh Xe.E_2 is made on every call, while json comes from a provider.
        Xe.E_2 e_2 = new Xe.E_2(21);
        return new app.feed.HealthCache(context, json, e_2, str);
    }
}
