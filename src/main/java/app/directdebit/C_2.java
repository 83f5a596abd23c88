package app.directdebit;

/**
 * Assisted factory of PaymentScheduleViewModel under its shrunk name: ScreenComponentImpl hands it
 * out for that view model (binding 63), and BindingHolderM implements it.
 */
public interface C_2 extends PaymentScheduleViewModel.Factory {
}
