package app.directdebit3;

/**
 * Assisted factory of ReviewViewModel under its shrunk name: ScreenComponentImpl hands it out for
 * that view model (binding 64), and BindingHolderN implements it.
 */
public interface D_2 extends ReviewViewModel.Factory {
}
