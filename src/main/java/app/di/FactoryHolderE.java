/*
 * Built by ProviderFactory for index 8; it keeps that factory and declares the bank-account view
 * model factory interface.
 */
package app.di;

public final class FactoryHolderE implements app.claims.review.DirectDebitBankAccountViewModelFactory {
    public final ProviderFactory factory;

    public FactoryHolderE(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
