package app.benefits.header;

/**
 * BannerStyle's companion object; none of its callers reads a member of it.
 */
public final class BannerStyleCompanion {
}
