package app.auth.dradaria;

/**
 * Hilt entry point of DradaRiaFragment: the fragment component implements it, and HiltDradaRiaFragment casts
 * the fragment's generated component to it.
 */
public interface DradaRiaFragmentInjector {
}
