/*
 * Built by ProviderFactory for index 9; it keeps that factory and declares CardNavigator.
 */
package app.di;

public final class FactoryHolderT implements app.directdebit.card.CardNavigator {
    public final ProviderFactory factory;

    public FactoryHolderT(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
