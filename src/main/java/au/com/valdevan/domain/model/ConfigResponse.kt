/*
 * Describes the remote app configuration as a tree of serializable classes, from the top-level
 * response, through its data object, down to the Config sections. Each section maps one JSON
 * object, and @SerialName links underscore-style endpoint keys and camelCase enum strings to
 * Kotlin names. Properties without a question mark must hold a value for decoding to succeed.
 * Nullable sections accept JSON null. Alert also implements Parcelable, so the same object can be
 * placed in Android bundles as well as decoded from JSON.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfigResponse(
    val data: Data,
) {
    @Serializable
    data class Data(
        val config: Config,
    ) {
        @Serializable
        data class Config(
            val auth: Auth,
            val featureToggles: FeatureToggles,
            val products: Products,
            val capabilities: Capabilities,
            val analytics: Analytics,
            val usabilla: Usabilla?,
            val notifications: Notifications,
            val sentry: Sentry?,
            val appHops: AppHops?,
            val kaosAccess: List<KaosAccess>?,
            val retry: Retry,
            val refreshIntervals: RefreshIntervals,
            val legacyGreenpass: LegacyGreenpass?,
            val updateConfiguration: UpdateConfiguration?,
        ) {
            /**
             * Prints all fourteen properties in declaration order. Auth is a plain class and
             * MultiIdentity is an object, and neither overrides toString. So the auth part of this
             * string shows the default identity text, not the auth values.
             */
            override fun toString(): String {
                return "Config(" +
                    "auth=$auth, " +
                    "featureToggles=$featureToggles, " +
                    "products=$products, " +
                    "capabilities=$capabilities, " +
                    "analytics=$analytics, " +
                    "usabilla=$usabilla, " +
                    "notifications=$notifications, " +
                    "sentry=$sentry, " +
                    "appHops=$appHops, " +
                    "kaosAccess=$kaosAccess, " +
                    "retry=$retry, " +
                    "refreshIntervals=$refreshIntervals, " +
                    "legacyGreenpass=$legacyGreenpass, " +
                    "updateConfiguration=$updateConfiguration" +
                    ")"
            }

            @Serializable
            data class Analytics(val tealium: Tealium, val appsFlyer: AppsFlyer?) {
                @Serializable
                data class Tealium(
                    val environmentName: String,
                    val profileName: String,
                    val account: String,
                    val datasource: String
                )

                @Serializable
                data class AppsFlyer(val apiKey: String?)
            }

            /**
             * Auth is declared as a plain class rather than a data class. It therefore has no
             * generated equals, hashCode, copy or field-wise toString, and two Auth instances with
             * identical values are not equal.
             */
            @Serializable
            class Auth(
                val domain: String,
                val clientID: String,
                val redirectUri: String,
                val audience: String,
                val responseType: String,
                val scope: String,
                val logoutRedirectUri: String,
                val maximumAllowedPinRetryAttempts: Int,
                val multiIdentity: MultiIdentity?,
                val endpoints: Endpoints,
                val biometricSessionExpirationTime: Int,
            ) {

                /**
                 * The JSON key get_handoffNonce maps to getHandoffNonce. The key may be null while
                 * logout must be present.
                 */
                @Serializable
                data class Endpoints(
                    val logout: String,
                    @SerialName("get_handoffNonce") val getHandoffNonce: String?,
                )

                /**
                 * MultiIdentity has no properties, so it carries information only through being
                 * present or null on its parent Auth.
                 */
                @Serializable
                object MultiIdentity
            }

            /**
             * Every toggle is nullable, so a JSON null stays distinct from false. Callers have to
             * choose the value used when a toggle is null.
             */
            @Serializable
            data class FeatureToggles(
                val contactDetailsEdit: Boolean?,
                val contactMemberSwitch: Boolean?,
                val contactPreferredMethod: Boolean?,
                val digitalWallet: Boolean?,
                val payments: Boolean?,
                val byPassSelriNiaChecks: Boolean?,
                val cardOrdering: Boolean?,
                val replacementCardAddressEditing: Boolean?,
                val contactAddressEdit: Boolean?,
                val paymentSavingAlertEnabled: Boolean?,
                val asyncUpdatePayments: Boolean?,
                val cameraImageResizingEnabled: Boolean?,
                val studentExtension: Boolean?,
                val usabillaEnabled: Boolean?,
                val enableAuth0SDK: Boolean?,
                val ralteFen: Boolean?,
                val darkMode: Boolean?,
                val enableSeamlessAppHops: Boolean?,
                val enableClaims: Boolean?,
                val authenticatedVoiceCall: Boolean?,
                val communicationInbox: Boolean?,
                val enablePushNotifications: Boolean?,
                val networkLoggingEnabled: Boolean?,
                val includeDraftContent: Boolean?,
                val isSwitchToPmocMAllowed: Boolean?,
                val enableHomeScreenCache: Boolean?,
                val appHopsV2: Boolean?,
                val claimsV2Experience: Boolean?,
                val newOrderCard: Boolean?,
                val claimsETA: Boolean?,
                val authenticatedNibby: Boolean?,
                val newPaymentsOverview: Boolean?,
                val newUpdateDirectDebit: Boolean?,
                val newUpdateSelriNia: Boolean?,
                val refreshTokenFailureWithOptionalLogout: Boolean?,
                val marketingPushEnabled: Boolean?,
                val claimsUIV3: Boolean?,
                val rewardsV2Enabled: Boolean?,
                val nativeGreenpass: Boolean?,
                val enableMemberProductsV3: Boolean?,
                val pririmexFeedbackEnabled: Boolean?,
                val waitForHandoffNonce: Boolean?,
                val appHopsV3Enabled: Boolean?,
            )

            /**
             * switchingPermitted and the base member-products endpoint are required. Only the V3
             * endpoint may be null.
             */
            @Serializable
            data class Products(
                val switchingPermitted: Boolean,
                val endpoints: Endpoints
            ) {
                @Serializable
                data class Endpoints(
                    @SerialName("get_memberProducts") val getMemberProducts: String,
                    @SerialName("get_memberProductsV3") val getMemberProductsV3: String?
                )
            }

            /**
             * The config interval must be present, while the capabilities interval may be null.
             * The unit of both values is not set here.
             */
            @Serializable
            data class RefreshIntervals(
                val config: Long,
                val capabilities: Long?,
            )

            @Serializable
            data class Capabilities(val endpoints: Endpoints) {
                @Serializable
                data class Endpoints(
                    @SerialName("get_capabilities") val getCapabilities: String
                )
            }

            @Serializable
            data class Usabilla(val appId: String?, val feedbackFormId: String?)

            @Serializable
            data class Notifications(
                val alert: Alert?
            ) {

                @Serializable
                @Parcelize
                data class Alert(
                    val title : String,
                    val details: String,
                    val level: AlertLevel? = null,
                ) : Parcelable {
                    /**
                     * The JSON strings allServicesOutage and serviceOutage select the two
                     * constants. Under default Json settings, any other string makes decoding
                     * fail.
                     */
                    @Serializable
                    enum class AlertLevel {
                        @SerialName("allServicesOutage")
                        ALL_SERVICES_OUTAGE,

                        @SerialName("serviceOutage")
                        SERVICE_OUTAGE
                    }
                }
            }

            @Serializable
            data class Sentry(
                val tracesSampleRate: Float
            )

            /**
             * Because messaging is a Set, duplicate entries in the JSON array collapse. For
             * example, ["a","a","b"] decodes to two elements.
             */
            @Serializable
            data class Retry(
                val maxRetry: Int,
                val minTimeToError: Int,
                val messaging: Set<String>
            )

            @Serializable
            data class AppHops(
                val greenPass: String?,
            )

            /**
             * Each entry in the kaosAccess list needs both a name and a url. The list itself may
             * be null.
             */
            @Serializable
            data class KaosAccess(
                val name: String,
                val url: String,
            )

            @Serializable
            data class LegacyGreenpass(
                val endpoints: Endpoints,
            ) {
                /**
                 * The JSON key get_contentElement maps to getContentElement, and the value is
                 * required whenever legacyGreenpass is present.
                 */
                @Serializable
                data class Endpoints(
                    @SerialName("get_contentElement")
                    val getContentElement: String,
                )
            }

            @Serializable
            data class UpdateConfiguration(
                val rules: Rules
            ) {
                /**
                 * Both fields are required once updateConfiguration is present. releasedForDays is
                 * a plain Int, with no range enforced here.
                 */
                @Serializable
                data class Rules(
                    val releasedForDays: Int,
                    val forAlertType: AlertType
                ) {
                    /**
                     * The lowercase JSON values force and option map to the constants Force and
                     * Option.
                     */
                    @Serializable
                    enum class AlertType {
                        @SerialName("force")
                        Force,

                        @SerialName("option")
                        Option
                    }
                }
            }
        }
    }
}
