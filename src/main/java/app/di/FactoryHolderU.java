package app.di;

public final class FactoryHolderU implements app.payment.selection.PaymentSelectionAdapter {
    public final ProviderFactory factory;

    /**
     * Keeps the ProviderFactory that built it; ProviderFactory.get creates it for index 10.
     */
    public FactoryHolderU(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }
}
