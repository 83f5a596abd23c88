/*
 * Each create call builds a MarketingPromptViewModel from seven app-level values, the caller's
 * prompt data and the SavedStateHandle of the view model component that holds the provider.
 */
package app.di;

/**
 * Keeps the ComponentProvider2 it was built with: the push prompt view model's assisted factory.
 */
public final class BindingHolderO implements MarketingPromptViewModelFactory {
    public final ComponentProvider2 provider;

    public BindingHolderO(ComponentProvider2 componentProvider2) {
        this.provider = componentProvider2;
    }

    @Override
    public app.sydalor.MarketingPromptViewModel create(app.preference.MarketingPromptData marketingPromptData) {
        AppComponent c = provider.component;
        // provider.holder must be a ScreenComponentImpl, whose lifecycleOwner field is a
        // SavedStateHandle. Any other holder type makes the cast throw ClassCastException.
        return new app.sydalor.MarketingPromptViewModel(
                (app.remote.PreferencesRepository) c.preferencesRepositoryProvider.get(),
                AppComponent.provideLanguageSettings(c),
                (app.priterix.MemberRepository) c.memberRepositoryProvider.get(),
                (app.remote.SyncStore) c.getSyncStore().get(),
                (app.resource.AndroidResources) c.androidResources.get(),
                (android.app.NotificationManager) c.notificationManagerProvider.get(),
                (android.content.SharedPreferences) c.getSharedPreferences().get(),
                ((ScreenComponentImpl) provider.holder).lifecycleOwner,
                marketingPromptData);
    }
}
