package Y5;

/**
 * Hilt entry point of DirectDebitSelectionFragment under its shrunk name: the fragment component
 * (AppComponentImpl) implements it; app.payment.selection.HiltFragmentBase casts to it.
 */
public interface e_2 {
}
