/*
 * Built by ProviderFactory for index 0; AppComponentImpl's provider0 and factoryHolderProvider
 * share one cached instance.
 */
package app.di;

public final class FactoryHolderW {
    public final ProviderFactory factory;

    public FactoryHolderW(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
