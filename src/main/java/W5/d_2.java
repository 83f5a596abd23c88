package W5;

/**
 * Hilt entry point of DirectDebitResultFragment under its shrunk name: the fragment component
 * (AppComponentImpl) implements it; DirectDebitResultBaseFragment casts to it.
 */
public interface d_2 {
}
