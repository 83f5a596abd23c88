/*
 * Built by ProviderFactory for index 6; it only keeps that factory.
 */
package app.di;

public final class FactoryHolderC {
    public final ProviderFactory factory;

    public FactoryHolderC(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
