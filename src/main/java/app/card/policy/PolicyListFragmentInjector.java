package app.card.policy;

/**
 * Hilt entry point of PolicyListFragment: the fragment component implements it, and PolicyListFragmentBase casts
 * the fragment's generated component to it.
 */
public interface PolicyListFragmentInjector {
}
