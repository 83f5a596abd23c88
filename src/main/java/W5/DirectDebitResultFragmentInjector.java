package W5;

/**
 * Hilt entry point of DirectDebitResultFragment: the fragment component
 * (AppComponentImpl) implements it; DirectDebitResultBaseFragment casts to it.
 */
public interface DirectDebitResultFragmentInjector {
}
