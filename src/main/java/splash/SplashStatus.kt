package splash

/**
 * What the splash screen's config fetch found: a fresh config, only stored sign-in data, or nothing.
 */
enum class SplashStatus {
    UP_TO_DATE,
    OLD_DATA,
    NO_DATA
}
