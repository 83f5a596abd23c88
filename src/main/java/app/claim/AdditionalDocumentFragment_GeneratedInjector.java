package app.claim;

/**
 * Hilt entry point of AdditionalDocumentFragment, the name its base casts the fragment component to;
 * D_2, one of the unmatched shrunk entry points the fragment component (AppComponentImpl) implements,
 * extends it.
 */
public interface AdditionalDocumentFragment_GeneratedInjector {
}
