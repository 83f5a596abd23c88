/*
 * Built by ProviderFactory for index 2; it only keeps that factory.
 */
package app.di;

public final class FactoryHolderY {
    public final ProviderFactory factory;

    public FactoryHolderY(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
