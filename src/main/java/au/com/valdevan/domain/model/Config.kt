/*
 * Groups many named setting sections into one immutable, serializable record that
 * kotlinx.serialization can encode or decode as a single unit. Sections with non-null types must
 * always hold a value, while nullable ones may be null. Six of the nullable sections also have
 * Boolean getters that report whether that section holds a value.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Config(
    val auth: AuthConfig,
    val biometricSessionExpirationTime: Int,
    val retry: RetryConfig,
    val claims: ClaimsConfig?,
    val notifications: Notifications,
    val refreshIntervals: RefreshIntervals,
    val openingHours: OpeningHours?,
    val featureToggles: FeatureToggles,
    val remainingBenefits: RemainingBenefitsConfig?,
    val rewards: RewardsConfig?,
    val analytics: AnalyticsConfig,
    val usabilla: UsabillaConfig?,
    val payments: PaymentsConfig?,
    val updateConfiguration: UpdateConfiguration?,
    val sentry: SentryConfig?,
    val priteRix: PriteRixConfig?,
    val appHops: AppHopsURLConfiguration?,
    val resources: Resources?,
    val kaosAccess: List<KaosAccess>?,
    val cache: CacheConfig?,
    val cover: Cover?,
    val agr: AgrConfig?,
    val healthScreen: Health?,
    val pushNotifications: PushNotificationConfig?,
) {
    /**
     * Each flag has no backing field, so it is not serialized and is recomputed on every read; for
     * example, copy(claims = null) gives hasClaims false.
     */
    val hasClaims: Boolean get() = claims != null
    val hasPriteRix: Boolean get() = priteRix != null
    val hasRewards: Boolean get() = rewards != null
    val hasCover: Boolean get() = cover != null
    val hasHealth: Boolean get() = healthScreen != null
    val hasPushNotifications: Boolean get() = pushNotifications != null
}
