package security.settings;

/**
 * Hilt entry point of SecuritySettingsFragment: the fragment component implements it, and
 * Hilt_SecuritySettingsFragment casts the fragment's generated component to it.
 */
public interface SecuritySettingsFragment_GeneratedInjector {
}
