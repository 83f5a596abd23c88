/*
 * Built by ProviderFactory for index 3; it only keeps that factory.
 */
package app.di;

public final class FactoryHolderZ {
    public final ProviderFactory factory;

    public FactoryHolderZ(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
