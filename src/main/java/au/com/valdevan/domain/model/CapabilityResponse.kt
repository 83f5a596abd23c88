/*
 * Models the capability configuration that is decoded with kotlinx.serialization into one config
 * object. Each nullable section groups the settings and endpoint strings for one feature area.
 * Most sections nest an Endpoints class whose @SerialName annotations map verb-prefixed wire keys,
 * such as get_claimsHomeV2, onto camel-case properties, so the JSON keys differ from the Kotlin
 * names. All properties are vals set during decoding. The only behaviour is isClaimReadSupported,
 * which follows the claims section down to a single endpoint and reports whether that endpoint is
 * present.
 */
package au.com.valdevan.domain.model

import au.com.valdevan.domain.model.products.RequestHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root of the payload. config is non-null and has no default, so a wire object without a config
 * key fails to decode.
 */
@Serializable
data class CapabilityResponse(
    val config: Capabilities
) {

    /**
     * No feature section has a default value, and any of them can hold null. Readers must
     * therefore null-check a section before they reach its endpoints, as isClaimReadSupported does
     * with safe calls.
     */
    @Serializable
    data class Capabilities(
        val claims: Claims?,
        val cover: Cover?,
        val rewards: Rewards?,
        val studentExtension: StudentExtension?,
        val payments: Payments?,
        val healthScreen: HealthScreen?,
        val homeScreen: HomeScreen?,
        val priteRix: PriteRix?,
        val agr: AGR?,
        val appHops: AppHops?,
        val notifications: Notifications?,
        val legacyAccountAppHops: LegacyAccountAppHops?,
        val authenticatedCalls: AuthenticatedCalls?,
        val ralteFen: RalteFen?,
        val benefits: Benefits?,
        val resources: Resources?,
        val openingHours: OpeningHours?,
        val legacyContent: LegacyContent?,
        val policy: Policy?,
        val memberDetails: MemberDetails?,
        val gst: Gst?,
        val orderCard: OrderCard?,
        val commsInbox: CommsInbox?,
        val requestHeaders: List<RequestHeader>?,
        val preferences: Preferences?,
        val pririmex: Pririmex?,
        val analytics: Analytics?
    ) {

        /**
         * submit and read are independent, and either may be null, so submission settings can
         * arrive without a read endpoint and a read endpoint can arrive without them.
         */
        @Serializable
        data class Claims(
            val submit: Submit?,
            val read: Read?
        ) {
            /**
             * endpoints is non-null here, so once read is present only the getClaimsHomeV2 leaf
             * can still be null.
             */
            @Serializable
            data class Read(
                val endpoints: Endpoints
            ) {
                /**
                 * Many sections nest a class with the same simple name, Endpoints. References must
                 * be qualified, for example Claims.Read.Endpoints versus Claims.Submit.Endpoints,
                 * because each one is a separate type.
                 */
                @Serializable
                data class Endpoints(
                    @SerialName("get_claimsHomeV2")
                    val getClaimsHomeV2: String?
                )
            }

            /**
             * Submit is a plain class rather than a data class, so unlike its siblings it has no
             * generated equals, hashCode, copy or toString, and two decoded instances compare by
             * identity. None of its fields has a default, so each one must be sent. maxTotalSize
             * is a Long, while the size and quality values are Ints, so a wire number beyond Int
             * range fails decoding for those fields.
             */
            @Serializable
            class Submit(
                val showSubmissionReference: Boolean,
                val ocrWordThreshold: Int,
                val imageMaxAspectSize: Int,
                val maxTotalSize: Long,
                val pdfPageImageMaxAspectSize: Int,
                val pdfPageImageQuality: Int,
                val imageQuality: Int,
                val endpoints: Endpoints
            ) {
                /**
                 * get_selriNiaInfo also appears under Payments.SelriNia.Endpoints. The two keys
                 * are decoded separately and may hold different strings.
                 */
                @Serializable
                data class Endpoints(
                    @SerialName("post_claim")
                    val postClaim: String?,
                    @SerialName("post_startSession")
                    val postStartSession: String?,
                    @SerialName("post_checkStatus")
                    val postCheckStatus: String?,
                    @SerialName("post_submitClaimV2")
                    val postSubmitClaimV2: String?,
                    @SerialName("get_categories")
                    val getCategories: String?,
                    @SerialName("get_selriNiaInfo")
                    val getSelriNiaInfo: String?
                )
            }
        }

        /**
         * This is a body property with an initializer, not a constructor parameter.
         * kotlinx.serialization still decodes it under the dotted serial name, but it stays null
         * when that key is missing from the wire object.
         */
        @SerialName("com.nib.capability.supported_counrties")
        private val supportedCounrties: SupportedCountries? = null

        /**
         * Both lists are required whenever the object itself is present, and an empty list is
         * accepted.
         */
        @Serializable
        data class SupportedCountries(
            private val offshore: List<String>,
            private val onshore: List<String>
        )

        private val entitlement: Entitlement? = null

        /**
         * All three fields are required strings with no defaults.
         */
        @Serializable
        data class Entitlement(
            val contityOnboarding: String,
            val contityAutoOnboarding: String,
            val version: String
        )

        /**
         * A data object has no fields, so the only information this section carries is whether it
         * is present or null.
         */
        @Serializable
        data object Cover

        /**
         * refreshCatchUrl is the only required field. portalUrl and endpoints may each be null.
         */
        @Serializable
        data class Rewards(
            val portalUrl: String?,
            val refreshCatchUrl: String,
            val endpoints: Endpoints?
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("get_rewardsSession")
                val getRewardsSession: String?
            )
        }

        /**
         * maximumExtensionMonths and endpoints have no defaults, so both must be sent whenever
         * this section is present.
         */
        @Serializable
        data class StudentExtension(
            val maximumExtensionMonths: Int,
            val endpoints: Endpoints,
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("get_studentExtensionQuote") val getStudentExtensionQuote: String?,
            )
        }

        /**
         * Each payment method is a separate nullable subsection. The section-level Endpoints holds
         * only the student arrears key, which is distinct from the keys inside
         * OneOffPayment.Endpoints.
         */
        @Serializable
        data class Payments(
            val oneOffPayment: OneOffPayment?,
            val braintree: Braintree?,
            val directDebit: DirectDebit?,
            val selriNia: SelriNia?,
            val endpoints: Endpoints?
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("post_studentInArrearsPayments")
                val postStudentInArrearsPayments: String?
            )

            /**
             * The bounds are Floats, which hold about seven significant digits, so an amount like
             * 12345.67 is stored only approximately. Nothing here checks that the minimum is no
             * greater than the maximum.
             */
            @Serializable
            data class OneOffPayment(
                val minimumPaymentAmount: Float,
                val maximumPaymentAmount: Float,
                val endpoints: Endpoints?
            ) {
                /**
                 * The v1 and v2 keys are decoded side by side, and either or both may be null.
                 */
                @Serializable
                data class Endpoints(
                    @SerialName("post_oneOffPayment")
                    val postOneOffPayment: String?,
                    @SerialName("post_oneOffPaymentV2")
                    val postOneOffPaymentV2: String?
                )
            }

            /**
             * clientTokenKey may be null, but endpoints must be present.
             */
            @Serializable
            data class Braintree(
                val clientTokenKey: String?,
                val endpoints: Endpoints
            ) {
                @Serializable
                data class Endpoints(
                    @SerialName("get_clientToken") val getClientToken: String?
                )
            }

            @Serializable
            data class SelriNia(
                val endpoints: Endpoints
            ) {
                @Serializable
                data class Endpoints(
                    @SerialName("get_selriNiaInfo") val getSelriNiaInfo: String?,
                    @SerialName("post_selriNiaInfo") val postSelriNiaInfo: String?
                )
            }

            /**
             * paymentFrequencyEnabled and paymentDateEnabled have defaults, so their keys may be
             * omitted and then read as false. Every other field has no default and must be sent.
             * Nothing checks that minAccountNumberLength is no greater than
             * maxAccountNumberLength.
             */
            @Serializable
            data class DirectDebit(
                val minAccountNumberLength: Int,
                val maxAccountNumberLength: Int,
                val paymentFrequencyEnabled: Boolean = false,
                val paymentDateEnabled: Boolean = false,
                val paymentMethods: List<PaymentMethod>,
                val endpoints: Endpoints,
            ) {
                @Serializable
                data class Endpoints(
                    @SerialName("post_directDebitInfo") val postDirectDebitInfo: String?,
                    @SerialName("post_directDebitInfoAsync") val postDirectDebitInfoAsync: String?,
                    @SerialName("get_bankInfo") val getBankInfo: String?,
                    @SerialName("get_paymentDatesIso") val getPaymentDatesIso: String?,
                    @SerialName("get_paymentRates") val getPaymentRates: String?,
                    @SerialName("get_directDebitLandingPage") val getDirectDebitLandingPage: String?,
                    @SerialName("get_directDebitAvailableMethods") val getDirectDebitAvailableMethods: String?,
                    @SerialName("get_directDebitNewPaymentFrequency") val getDirectDebitNewPaymentFrequency: String?,
                    @SerialName("post_directDebitPaymentMethod") val postDirectDebitPaymentMethod: String?
                )

                /**
                 * Values decode by exact constant name, for example "BTPaypal". With default Json
                 * settings, a string that matches none of the three names throws, which fails
                 * decoding of the whole response.
                 */
                @Serializable
                enum class PaymentMethod {
                    DirectDebit,
                    BTCreditCard,
                    BTPaypal
                }
            }
        }

        /**
         * cacheDurationDays is a raw Long that is decoded separately from the HomeScreen field of
         * the same name, so the two may differ.
         */
        @Serializable
        data class HealthScreen(
            val cacheDurationDays: Long,
            val endpoints: Endpoints
        ) {
            @Serializable
            data class Endpoints(@SerialName("get_healthScreen") val getHealthScreen: String?)
        }

        @Serializable
        data class SettlementSummary(val endpoints: Endpoints) {
            @Serializable
            data class Endpoints(@SerialName("get_settlementSummary") val getSettlementSummary: String?)
        }

        @Serializable
        data class HomeScreen(
            val cacheDurationDays: Long,
            val endpoints: Endpoints
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("get_home")
                val getHome: String?
            )
        }

        @Serializable
        data class PriteRix(
            val learnMoreLink: String,
            val onboardingPeriodDays: Int,
            val endpoints: Endpoints
        ) {
            @Serializable
            data class Endpoints(
                @SerialName(value = "get_pass") val getPass: String?,
                @SerialName(value = "get_card") val getCard: String?,
                @SerialName(value = "get_stripeInfo") val getStripeInfo: String?
            )
        }

        /**
         * write is a nullable data object, so, like Cover, it only signals presence.
         * wrongTierPickedLearnMoreLink and endpoints are required.
         */
        @Serializable
        data class AGR(val wrongTierPickedLearnMoreLink: String, val write: Write?, val endpoints: Endpoints) {
            @Serializable
            data object Write

            /**
             * Prefixes such as get_ and put_ exist only in the wire keys. The properties hold
             * plain strings, and no request method is attached to them here.
             */
            @Serializable
            data class Endpoints(
                @SerialName("get_agrInfo") val getAgrInfo: String?,
                @SerialName("get_agrIncomeRanges") val getAgrIncomeRanges: String?,
                @SerialName("get_agrNewPremium") val getAgrNewPremium: String?,
                @SerialName("put_updateRebateTier") val putUpdateRebateTier: String?
            )
        }

        /**
         * apps is required but may be empty. Entries with duplicate keys are kept as separate
         * elements in wire order, since nothing here merges them.
         */
        @Serializable
        data class AppHops(
            val apps: List<AppHop>,
            val handOffPortalUrl: String?,
            val authScopes: String?,
            val ssoLoginInterception: SSOLoginInterception?
        ) {
            @Serializable
            data class AppHop(
                val key: String,
                val url: String
            )

            /**
             * All three fields are required. loopWindowInSeconds is a Long and loopRetryAttempts
             * is an Int.
             */
            @Serializable
            data class SSOLoginInterception(
                val urls: List<String>,
                val loopWindowInSeconds: Long,
                val loopRetryAttempts: Int
            )
        }

        /**
         * These keys carry no get_ or post_ prefix, unlike most endpoint keys, so their serial
         * names must be matched exactly as written.
         */
        @Serializable
        data class Notifications(
            val endpoints: Endpoints
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("register_device") val registerDevice: String?,
                @SerialName("deregister_device") val deregisterDevice: String?,
                @SerialName("push_notification_opened") val pushNotificationOpened: String?
            )
        }

        /**
         * These are three nullable strings with no Endpoints wrapper, so their wire keys are
         * simply the property names.
         */
        @Serializable
        data class LegacyAccountAppHops(
            val communicationPreferences: String?,
            val greenPass: String?,
            val changeCover: String?
        )

        /**
         * authKey is a required string, so this section cannot be present without it.
         */
        @Serializable
        data class AuthenticatedCalls(
            val authKey: String
        )

        @Serializable
        data class RalteFen(
            val endpoints: Endpoints,
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("get_ralteFen") val getRalteFen: String?,
            )
        }

        /**
         * The path is benefits.remaining.endpoints.get_benefits. remaining and endpoints are
         * non-null, so once this section exists only the leaf string can be null.
         */
        @Serializable
        data class Benefits(
            val remaining: Remaining,
        ) {
            @Serializable
            data class Remaining(
                val showLimitResetDate: Boolean,
                val endpoints: Endpoints,
            ) {
                @Serializable
                data class Endpoints(
                    @SerialName("get_benefits")
                    val getBenefits: String?,
                )
            }
        }

        /**
         * icons and colours are required lists. illustrations reuses the Icon shape and is the
         * only nullable list in this section.
         */
        @Serializable
        data class Resources(
            val icons: List<Icon>,
            val colours: List<Colour>,
            val illustrations: List<Icon>?
        ) {
            /**
             * light and dark are held as unparsed strings. Nothing here checks their format.
             */
            @Serializable
            data class Colour(
                val name: String,
                val light: String,
                val dark: String
            )

            @Serializable
            data class Icon(
                val key: String,
                val type: String,
                val value: String
            )
        }

        @Serializable
        data class OpeningHours(
            val today: OpeningHoursDay?,
            val next: OpeningHoursDay?,
            val description: String?
        ) {
            /**
             * day may be null, but start and end are required. Times stay as strings, with no
             * parsing or ordering check.
             */
            @Serializable
            data class OpeningHoursDay(
                val day: String?,
                val start: String,
                val end: String
            )
        }

        @Serializable
        data class LegacyContent(val endpoints: Endpoints) {
            @Serializable
            data class Endpoints(
                @SerialName("get_contentElement")
                val getContentElement: String?
            )
        }

        @Serializable
        data class Policy(
            val endpoints: Endpoints,
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("get_policy") val getPolicy: String?,
                @SerialName("get_hospitalProductInfo") val getHospitalProductInfo: String?,
                @SerialName("get_extrasProductInfo") val getExtrasProductInfo: String?,
            )
        }

        /**
         * read and update are independent nullable halves, which mirrors the shape of Claims.
         */
        @Serializable
        data class MemberDetails(
            val read: Read?,
            val update: Update?
        ) {
            @Serializable
            data class Read(
                val endpoints: Endpoints
            ) {
                @Serializable
                data class Endpoints(
                    @SerialName("get_contact")
                    val getContact: String?
                )
            }

            /**
             * Both update keys are nullable, so an update section can be present and still offer
             * only one of them.
             */
            @Serializable
            data class Update(
                val endpoints: Endpoints
            ) {
                @Serializable
                data class Endpoints(
                    @SerialName("put_contactInfo")
                    val putContactInfo: String?,
                    @SerialName("post_validateAddress")
                    val postValidateAddress: String?
                )
            }
        }

        @Serializable
        data class Gst(val endpoints: Endpoints) {
            @Serializable
            data class Endpoints(
                @SerialName("get_validateAbn") val getValidateAbn: String?,
                @SerialName("put_gstEntitlement") val putGstEntitlement: String?
            )
        }

        /**
         * The v1 and v2 order keys are decoded side by side, and either may be null.
         */
        @Serializable
        data class OrderCard(
            val endpoints: Endpoints
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("post_orderCard")
                val postOrderCard: String?,
                @SerialName("post_orderCardV2")
                val postOrderCardV2: String?,
                @SerialName("get_selmeZoContent")
                val getSelmeZoContent: String?
            )
        }

        @Serializable
        data class CommsInbox(
            val endpoints: Endpoints
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("get_commsList")
                val getCommsList: String?,
                @SerialName("get_commsMessageDetail")
                val getCommsMessageDetail: String?
            )
        }

        /**
         * all_preferences has no verb prefix, unlike most endpoint keys.
         */
        @Serializable
        data class Preferences(
            val endpoints: Endpoints,
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("all_preferences") val allPreferences: String?,
            )
        }

        /**
         * brandId, projectId and the nested InterceptorIds are all required, so this section
         * cannot be present without provideFeedback.
         */
        @Serializable
        data class Pririmex(
            val brandId: String,
            val projectId: String,
            val interceptorIds: InterceptorIds
        ) {
            @Serializable
            data class InterceptorIds(
                val provideFeedback: String
            )
        }

        /**
         * defaultFields keeps its key/value pairs in wire order. Duplicate keys are not merged.
         */
        @Serializable
        data class Analytics(val defaultFields: List<Field>) {
            @Serializable
            data class Field(val key: String, val value: String)
        }
    }

    /**
     * Follows config.claims, then read, then endpoints, then getClaimsHomeV2 through safe calls,
     * so any null link yields false. For example, claims present with read null gives false, and
     * read present with getClaimsHomeV2 null also gives false. Only nullness is tested, and the
     * string's content is never inspected.
     */
    fun isClaimReadSupported(): Boolean {
        return config.claims?.read?.endpoints?.getClaimsHomeV2 != null
    }
}
