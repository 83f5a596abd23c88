/*
 * Assisted factory for ReviewViewModel. It combines three app-level services with the payment
 * detail, the matching payment option and the selected date, all read from a DirectDebitViewModel.
 */
package app.di;

public final class BindingHolderN implements app.directdebit3.ReviewViewModelFactory {
    public final ComponentProvider2 provider;

    public BindingHolderN(ComponentProvider2 componentProvider2) {
        this.provider = componentProvider2;
    }

    @Override
    public app.directdebit3.ReviewViewModel create(au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel viewModel) {
        AppComponent c = provider.component;
        // A null current premium becomes an empty string, so ReviewViewModel always gets a
        // non-null premium.
        String premium = viewModel.getExistingPaymentDetail().getCurrentPremium();
        return new app.directdebit3.ReviewViewModel(
                (app.benefits.header.AnalyticsTracker) c.analyticsTracker.get(),
                (app.remote.content.PaymentRepository) c.getPaymentRepository().get(),
                (app.config.AccountIdResolver) c.getAccountIdResolver().get(),
                viewModel.getPaymentDetail(), viewModel.findMatchingPaymentOption(),
                viewModel.getPaymentDetail().getSelectedDate(), null, premium == null ? "" : premium);
    }
}
