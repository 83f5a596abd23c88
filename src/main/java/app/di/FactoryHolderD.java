/*
 * Built by ProviderFactory for index 7; it only keeps that factory.
 */
package app.di;

public final class FactoryHolderD {
    public final ProviderFactory factory;

    public FactoryHolderD(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
