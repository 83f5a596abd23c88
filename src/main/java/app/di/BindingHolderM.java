/*
 * Assisted factory for PaymentScheduleViewModel. Each create call pulls three services from the
 * app component and ties the new view model to the given DirectDebitViewModel: it reads two of
 * that view model's payment details and passes four callbacks that write results back into it.
 */
package app.di;

public final class BindingHolderM implements app.directdebit.PaymentScheduleViewModelFactory {
    public final ComponentProvider2 provider;

    public BindingHolderM(ComponentProvider2 componentProvider2) {
        this.provider = componentProvider2;
    }

    @Override
    public app.directdebit.PaymentScheduleViewModel create(au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel viewModel) {
        // The services are fetched from the providers on every create call, not kept in this
        // object.
        AppComponent c = provider.component;
        // Both CallbackDispatcher callbacks receive this class, a setter's name and that setter's
        // JVM signature text, with viewModel as the object they act on.
        Class<?> owner = au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel.class;
        return new app.directdebit.PaymentScheduleViewModel(
                (app.benefits.header.AnalyticsTracker) c.analyticsTracker.get(),
                (app.remote.content.PaymentRepository) c.getPaymentRepository().get(),
                (app.config.AccountIdResolver) c.getAccountIdResolver().get(),
                viewModel.getExistingPaymentDetail(), viewModel.getPaymentDetail(),
                new app.selrinia.CallbackDispatcher(1, viewModel, owner, "setPaymentDate", "setPaymentDate(Ljava/util/Date;)V", 0, 13),
                (frequency, premium) -> { viewModel.setFrequencyAndPremium(frequency, premium); return kotlin.Unit.INSTANCE; },
                new app.selrinia.CallbackDispatcher(1, viewModel, owner, "setAvailableDates", "setAvailableDates(Ljava/util/List;)V", 0, 14),
                (footnotes, terms) -> { viewModel.setFootnotesAndTermsAndConditions(footnotes, terms); return kotlin.Unit.INSTANCE; });
    }
}
