package app.directdebit;

/**
 * Assisted factory of PaymentScheduleViewModel: ScreenComponentImpl hands it
 * out for that view model (binding 63), and BindingHolderM implements it.
 */
public interface PaymentScheduleViewModelFactory extends PaymentScheduleViewModel.Factory {
}
