package accountswitcher;

/**
 * Hilt entry point of OrderNewCardFragment: the fragment component implements it, and BaseFragmentWithComponent casts
 * the fragment's generated component to it.
 */
public interface OrderNewCardFragmentInjector {
}
