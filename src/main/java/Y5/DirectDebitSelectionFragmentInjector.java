package Y5;

/**
 * Hilt entry point of DirectDebitSelectionFragment: the fragment component
 * (AppComponentImpl) implements it; app.payment.selection.HiltFragmentBase casts to it.
 */
public interface DirectDebitSelectionFragmentInjector {
}
