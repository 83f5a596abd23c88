package app.card;

/**
 * Hilt entry point of the fragment MemberCardFragmentBase injects: the fragment component (AppComponentImpl)
 * implements it, and MemberCardFragmentBase casts the fragment's generated component to it.
 */
public interface MemberNibCardFragment_GeneratedInjector {
}
