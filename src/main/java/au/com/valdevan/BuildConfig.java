package au.com.valdevan;

/**
 * Build constants of the release build, written by hand in the form the Android build generates.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
