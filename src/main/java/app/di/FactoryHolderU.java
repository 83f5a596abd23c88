/*
 * Built by ProviderFactory for index 10. Its create builds a PaymentSelectionViewModel from
 * app-level services and two callbacks aimed at the parent DirectDebitViewModel.
 */
package app.di;

public final class FactoryHolderU implements app.payment.selection.PaymentSelectionAdapter {
    public final ProviderFactory factory;

    public FactoryHolderU(ProviderFactory providerFactory) {
        this.factory = providerFactory;
    }

    /** The selection view model on the flow's view model: the fetched methods and the chosen one go back to it. */
    @Override
    public app.payment.selection.PaymentSelectionViewModel create(au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel viewModel) {
        // The services come from the application component that the factory carries; nothing is
        // taken from the activity component.
        AppComponent c = factory.appComponent;
        // CallbackDispatcher takes viewModel before this class, while DirectDebitOptionSelector
        // takes this class before viewModel, so the argument orders of the two types differ.
        Class<?> owner = au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel.class;
        return new app.payment.selection.PaymentSelectionViewModel(
                (app.benefits.header.AnalyticsTracker) c.analyticsTracker.get(),
                (app.remote.content.PaymentRepository) c.getPaymentRepository().get(),
                (app.config.AccountIdResolver) c.getAccountIdResolver().get(),
                new app.selrinia.CallbackDispatcher(1, viewModel, owner, "setExistingPaymentDetail", "setExistingPaymentDetail(Lpayments/model/AvailableMethodsResponse;)V", 0, 20),
                new app.payment.selection.DirectDebitOptionSelector(1, 0, owner, viewModel, "selectPaymentOption", "selectPaymentOption(Lau/com/valdevan/features/payments/ui/directDebit/NewPaymentOption;)V"));
    }
}
