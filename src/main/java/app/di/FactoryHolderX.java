/*
 * Built by ProviderFactory for index 1; it only keeps that factory.
 */
package app.di;

public final class FactoryHolderX {
    public final ProviderFactory factory;

    public FactoryHolderX(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
