/*
 * Version gate and flag lookup for the Conscrypt provider: compares major, minor and patch in turn
 * against a fixed minimum, and reads a static ConscryptFlags switch.
 */
package tls;

import org.conscrypt.Conscrypt;

public abstract class ConscryptCompat {
    // True when the Conscrypt version is 2.1.0 or later.
    public static boolean isSupportedVersion() {
        Conscrypt.Version version = Conscrypt.version();
        int major = version.major();
        boolean needed = true;
        // A major other than 2 decides alone: 3.0.0 passes, 1.9.9 fails.
        if (major != 2) {
            return version.major() <= 2 ? false : needed;
        }
        // With major 2, a minor other than 1 decides: 2.2.0 passes, 2.0.5 fails; at 2.1 any patch
        // of 0 or more passes.
        if (version.minor() != 1) {
            return version.minor() <= 1 ? false : needed;
        }
        return version.patch() < 0 ? false : needed;
    }
    
    public static boolean isFeatureEnabled() { return ConscryptFlags.enabled; }
}
