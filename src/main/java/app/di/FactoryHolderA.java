/*
 * Built by ProviderFactory for index 4; it only keeps that factory.
 */
package app.di;

public final class FactoryHolderA {
    public final ProviderFactory factory;

    public FactoryHolderA(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
