package app.claim;

/**
 * Hilt entry point of one fragment under its shrunk name: the fragment component
 * (AppComponentImpl) implements it; no base casts to it by this name.
 */
public interface D_2 extends AdditionalDocumentFragment_GeneratedInjector {
}
