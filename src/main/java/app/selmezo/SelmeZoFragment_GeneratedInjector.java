package app.selmezo;

/**
 * Hilt entry point of SelmeZoFragment, whose base (SelmeZoBaseFragment) is the one fragment base of this
 * package: the fragment component (AppComponentImpl) implements it; the base casts straight to AppComponentImpl.
 */
public interface SelmeZoFragment_GeneratedInjector {
}
