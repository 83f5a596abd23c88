/*
 * Built by ProviderFactory for index 5; it only keeps that factory.
 */
package app.di;

public final class FactoryHolderB {
    public final ProviderFactory factory;

    public FactoryHolderB(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
