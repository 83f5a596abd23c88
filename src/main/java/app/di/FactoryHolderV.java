/*
 * Built by ProviderFactory for index 11; it only keeps that factory.
 */
package app.di;

public final class FactoryHolderV {
    public final ProviderFactory factory;

    public FactoryHolderV(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
