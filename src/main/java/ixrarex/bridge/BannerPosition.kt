package ixrarex.bridge

/**
 * Where the feedback SDK shows a campaign's banner: BannerFormFragments picks the banner's place
 * from it, and a campaign model holds it (CampaignModel names it ActivityRetainedComponent).
 */
enum class BannerPosition {
    TOP,
    BOTTOM
}
