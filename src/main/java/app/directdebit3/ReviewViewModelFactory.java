package app.directdebit3;

/**
 * Assisted factory of ReviewViewModel: ScreenComponentImpl hands it out for
 * that view model (binding 64), and BindingHolderN implements it.
 */
public interface ReviewViewModelFactory extends ReviewViewModel.Factory {
}
