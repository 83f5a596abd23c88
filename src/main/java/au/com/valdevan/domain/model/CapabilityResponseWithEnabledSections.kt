/*
 * Decodes a capabilities payload into a timestamp plus a set of optional feature sections. Most
 * sections pair an enabled flag with a nullable customProperties object. Every type is
 * @Serializable, so kotlinx.serialization matches JSON keys to constructor parameter names.
 * Capabilities hides most sections behind getters that walk the nullable chain from section to
 * customProperties to field with safe calls. As a result, a missing section reads exactly like a
 * switched-off one. The types hold only decoded values, share no state and need no call order.
 */
package au.com.valdevan.domain.model

import au.com.valdevan.domain.model.products.RequestHeader
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * LocalDateTime stores no zone or offset, so nothing in the type marks currentUtcTime as UTC;
 * converting it to an Instant means supplying the zone by hand.
 */
@Serializable
data class CapabilityResponse(
    val currentUtcTime: LocalDateTime,
    val capabilities: Capabilities
) {
    /**
     * Most sections are private, and their getters turn absent data into false, null or an empty
     * list. Rewards, studentExtension and ralteFen are public and must be null-checked by the
     * caller.
     */
    @Serializable
    data class Capabilities(
        private val claims: Claims?,
        private val cover: Cover?,
        val rewards: Rewards?,
        val studentExtension: StudentExtension?,
        private val payments: Payments?,
        private val healthScreen: HealthScreen?,
        private val homeScreen: HomeScreen?,
        private val priteRix: PriteRix?,
        private val agr: AGR?,
        private val appHops: AppHops?,
        private val notifications: Notifications?,
        private val legacyAccountAppHops: LegacyAccountAppHops?,
        private val authenticatedCalls: AuthenticatedCalls?,
        val ralteFen: RalteFen?,
        private val benefits: Benefits?,
        private val resources: Resources?,
        private val openingHours: OpeningHours?,
        private val legacyContent: LegacyContent?,
        private val policy: Policy?,
        private val memberDetails: MemberDetails?,
        private val gst: Gst?,
        private val orderCard: OrderCard?,
        private val commsInbox: CommsInbox?,
        private val requestHeaders: List<RequestHeader>?,
        private val preferences: Preferences?,
        private val pririmex: Pririmex?,
        private val analytics: Analytics?,
    ) {

        /**
         * Reads only the section's own flag; customProperties is not consulted here.
         */
        fun getClaimsEnabled(): Boolean = claims?.enabled ?: false

        /**
         * Null when claims or its customProperties is missing; processingTime is a non-null
         * String, so a present customProperties always yields a value.
         */
        fun getClaimsProcessingTime(): String? = claims?.customProperties?.processingTime

        fun getMyCoverEnabled(): Boolean = cover?.enabled ?: false
        /**
         * The cover sub-flags read customProperties alone and ignore cover.enabled. For example,
         * enabled=false with getPolicyDetailsEnabled=true makes this return true while
         * getMyCoverEnabled returns false, so check both where the parent gate matters.
         */
        fun getMyCoverPolicyDetailsEnabled(): Boolean = cover?.customProperties?.getPolicyDetailsEnabled ?: false
        fun getMyCoverPoliciesEnabled(): Boolean = cover?.customProperties?.getPoliciesEnabled ?: false
        fun getMyCoverExtrasEnabled(): Boolean = cover?.customProperties?.getExtrasEnabled ?: false
        fun getMyCoverLifetimeHealthCoverEnabled(): Boolean = cover?.customProperties?.getLifetimeHealthCoverEnabled
            ?: false

        /**
         * Unlike the resource getters, this gives null rather than an empty list when the section,
         * its customProperties or containerIds is missing; the inferred type is List<String>?.
         */
        fun getCoverContainers() = cover?.customProperties?.containerIds

        /**
         * The return type is inferred as Boolean from the elvis fallback.
         */
        fun getPaymentsEnabled() = payments?.enabled ?: false

        fun getPaymentsProcessingTime(): String? = payments?.customProperties?.processingTime
        /**
         * The two invoice flags, like the processing time above, do not depend on
         * payments.enabled.
         */
        fun getPaymentsPastInvoices() = payments?.customProperties?.getPastInvoicesEnabled ?: false
        fun getPaymentsUpcomingInvoices() = payments?.customProperties?.getUpcomingInvoicesEnabled ?: false

        fun getHealthScreenEnabled() = healthScreen?.enabled ?: false

        fun getHomeScreenEnabled() = homeScreen?.enabled ?: false
        /**
         * Read from customProperties, so it can be true while getHomeScreenEnabled is false.
         */
        fun getCanEmailMeHelp() = homeScreen?.customProperties?.canEmailMeHelp ?: false

        /**
         * containerId is nullable even inside a present customProperties, and canRequestNewCard is
         * Boolean?, so a null there also falls back to false.
         */
        fun getPriteRixContainerId() = priteRix?.customProperties?.containerId
        fun getCanRequestNewCard() = priteRix?.customProperties?.canRequestNewCard ?: false

        /**
         * Returns the section's outer enabled flag; the nested claimsFlowEnabled value is not read
         * by any getter.
         */
        fun getAgrClaimsEnabled() = agr?.enabled ?: false

        /**
         * appHops.enabled is never read; these three flags come straight from customProperties.
         */
        fun getAppHopsPlanBenefits() = appHops?.customProperties?.getPlanBenefitsEnabled ?: false
        fun getAppHopsRequestCover() = appHops?.customProperties?.getRequestCoverEnabled ?: false
        fun getAppHopsRequestClaims() = appHops?.customProperties?.getRequestClaimsEnabled ?: false

        /**
         * forumsContainerId is non-null, so the result is null only when notifications or its
         * customProperties is absent; notifications.enabled is not checked.
         */
        fun getNotificationsForumContainerId() = notifications?.customProperties?.forumsContainerId

        /**
         * The nested containerIds object holds Booleans, so each of these four getters returns a
         * Boolean and falls back to false at any null step, whatever legacyAccountAppHops.enabled
         * says.
         */
        fun getLegacyAccountAppHopsMyAccount() =
            legacyAccountAppHops?.customProperties?.containerIds?.myAccount ?: false
        fun getLegacyAccountAppHopsManageAllowedServices() =
            legacyAccountAppHops?.customProperties?.containerIds?.manageAllowedServices ?: false
        fun getLegacyAccountAppHopsAddRemoveDependants() =
            legacyAccountAppHops?.customProperties?.containerIds?.addRemoveDependants ?: false
        fun getLegacyAccountAppHopsManagePaymentDetails() =
            legacyAccountAppHops?.customProperties?.containerIds?.managePaymentDetails ?: false

        /**
         * The six authenticated-call sub-flags below read customProperties only and stay
         * independent of this outer flag.
         */
        fun getAuthenticatedCallsEnabled() = authenticatedCalls?.enabled ?: false
        fun getAuthenticatedCallsMessageCenterStubbedEnabled() =
            authenticatedCalls?.customProperties?.getMessageCenterStubbedEnabled ?: false
        fun getAuthenticatedCallsMessageCenterEnabled() =
            authenticatedCalls?.customProperties?.getMessageCenterEnabled ?: false
        fun getAuthenticatedCallsFundraisEnabled() = authenticatedCalls?.customProperties?.getFundraisEnabled ?: false
        fun getAuthenticatedCallsFundraisSuccessStoriesEnabled() =
            authenticatedCalls?.customProperties?.getFundraisSuccessStoriesEnabled ?: false
        fun getAuthenticatedCallsCouncilRateScreenEnabled() =
            authenticatedCalls?.customProperties?.getCouncilRatesScreenEnabled ?: false
        fun getAuthenticatedCallsAgedCareEnabled() = authenticatedCalls?.customProperties?.getAgedCareEnabled ?: false

        /**
         * benefits.enabled is not consulted; only the nested providerSearchEnabled matters.
         */
        fun getBenefitsProviderSearchEnabled(): Boolean = benefits?.customProperties?.providerSearchEnabled ?: false

        /**
         * toList() hands the caller its own List, and any missing step gives an empty list. So
         * callers can iterate without a null check, but cannot tell "absent" from "empty".
         */
        fun getResourcesWebPageContainerIds() =
            resources?.customProperties?.webPageContainerIds?.toList() ?: listOf()
        fun getResourcesDirectConnectContainerIds() =
            resources?.customProperties?.directConnectContainerIds?.toList() ?: listOf()
        fun getResourcesCallbackContainerIds() =
            resources?.customProperties?.callbackContainerIds?.toList() ?: listOf()

        /**
         * tableId is non-null, so null here means the section or its customProperties is missing.
         */
        fun getOpeningHoursTableId() = openingHours?.customProperties?.tableId

        /**
         * Returns List<String>? as stored, so null and empty remain distinct here.
         */
        fun getLegacyContentIds() = legacyContent?.customProperties?.containerIds

        fun getPolicyEnabled(): Boolean = policy?.enabled ?: false
        /**
         * Independent of getPolicyEnabled; showPolicyDetails can be true under a disabled policy.
         */
        fun getPolicyDetailsEnabled(): Boolean = policy?.customProperties?.showPolicyDetails ?: false

        fun getMemberDetailsEnabled(): Boolean = memberDetails?.enabled ?: false

        /**
         * Reads the nested customProperties.enabled, not gst.enabled. Gst declares
         * customProperties non-null, so once gst is present the second safe call always reaches a
         * value.
         */
        fun getGstEnabled(): Boolean = gst?.customProperties?.enabled ?: false

        /**
         * As with Gst, the nested customProperties.enabled decides the result, not
         * orderCard.enabled.
         */
        fun getOrderCardEnabled(): Boolean = orderCard?.customProperties?.enabled ?: false

        fun getCommsInboxEnabled(): Boolean = commsInbox?.enabled ?: false

        /**
         * Scans the headers in list order and keeps the first whose headerType equals
         * RequestHeader.TYPE_BUSINESS_ID, so later duplicates are ignored. A null list, an empty
         * list or no match gives null.
         */
        fun getRequestHeadersBusinessId(): String? = requestHeaders?.firstOrNull {
            it.headerType == RequestHeader.TYPE_BUSINESS_ID
        }?.customProperties?.requestId

        /**
         * Returns the preferences section's businessId, which is non-null, so null only when
         * preferences or its customProperties is missing.
         */
        fun getPreferencesProcessingTime(): String? = preferences?.customProperties?.businessId

        fun getPririmexEnabled(): Boolean = pririmex?.enabled ?: false
        /**
         * The project id is returned even when Pririmex.enabled is false. Pair it with
         * getPririmexEnabled to decide whether to use it.
         */
        fun getPririmexProjectId(): String? = pririmex?.customProperties?.projectId
        
        /**
         * Analytics has no enabled flag, so these two ids are its only data; each may be null on
         * its own.
         */
        fun getAnalyticsPageContainerId(): String? = analytics?.customProperties?.pageContainerId
        fun getAnalyticsLinkClickContainerId(): String? = analytics?.customProperties?.linkClickContainerId

        /**
         * Section properties carry no default values. With default Json settings every key is
         * therefore required, and a missing one fails decoding of the whole response.
         */
        @Serializable
        data class Claims(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * processingTime is kept as a raw String; nothing here parses it.
             */
            @Serializable
            data class CustomProperties(
                val processingTime: String,
            )
        }

        @Serializable
        data class Cover(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * Only containerIds may be null; the four flags must be present whenever
             * customProperties is.
             */
            @Serializable
            data class CustomProperties(
                val containerIds: List<String>?,
                val getPolicyDetailsEnabled: Boolean,
                val getPoliciesEnabled: Boolean,
                val getExtrasEnabled: Boolean,
                val getLifetimeHealthCoverEnabled: Boolean
            )
        }

        @Serializable
        data class Rewards(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * Rewards is read directly by callers, so customProperties needs its own null check
             * before isLoyaltyPointsEnabled or featureContainerIds is used.
             */
            @Serializable
            data class CustomProperties(
                val isLoyaltyPointsEnabled: Boolean,
                val featureContainerIds: List<String>?,
            )
        }

        @Serializable
        data class StudentExtension(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * Every custom property here is nullable, so a present customProperties may still
             * carry no ids, title or body.
             */
            @Serializable
            data class CustomProperties(
                val containerIds: List<String>?,
                val title: String?,
                val body: String?,
            )
        }

        @Serializable
        data class Payments(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * processingTime and both invoice flags are required, while containerIds may be null.
             */
            @Serializable
            data class CustomProperties(
                val containerIds: List<String>?,
                val processingTime: String,
                val getPastInvoicesEnabled: Boolean,
                val getUpcomingInvoicesEnabled: Boolean
            )
        }

        @Serializable
        data class HealthScreen(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * Holds no properties, so it carries no values, and as a plain class it compares by
             * identity. Two separately decoded HealthScreen objects with a non-null
             * customProperties are therefore never equal.
             */
            @Serializable
            class CustomProperties
        }

        @Serializable
        data class HomeScreen(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            @Serializable
            data class CustomProperties(
                val containerIds: List<String>?,
                val canEmailMeHelp: Boolean,
                val canDownloadDocuments: Boolean
            )
        }

        @Serializable
        data class PriteRix(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * Both fields are nullable, unlike most sections, which is why the getters need a
             * further fallback after customProperties.
             */
            @Serializable
            data class CustomProperties(
                val containerId: String?,
                val canRequestNewCard: Boolean?
            )
        }

        @Serializable
        data class AGR(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            @Serializable
            data class CustomProperties(
                val claimsFlowEnabled: Boolean
            )
        }

        @Serializable
        data class AppHops(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            @Serializable
            data class CustomProperties(
                val getPlanBenefitsEnabled: Boolean,
                val getRequestCoverEnabled: Boolean,
                val getRequestClaimsEnabled: Boolean,
            )
        }

        @Serializable
        data class Notifications(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            @Serializable
            data class CustomProperties(
                val forumsContainerId: String,
            )
        }

        @Serializable
        data class LegacyAccountAppHops(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            @Serializable
            data class CustomProperties(
                val containerIds: ContainerIds?
            ) {
                /**
                 * All four flags are required Booleans despite the ContainerIds name.
                 */
                @Serializable
                data class ContainerIds(
                    val myAccount: Boolean,
                    val addRemoveDependants: Boolean,
                    val manageAllowedServices: Boolean,
                    val managePaymentDetails: Boolean
                )
            }
        }

        @Serializable
        data class AuthenticatedCalls(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * All six flags are required once customProperties is present.
             */
            @Serializable
            data class CustomProperties(
                val getMessageCenterStubbedEnabled: Boolean,
                val getMessageCenterEnabled: Boolean,
                val getFundraisEnabled: Boolean,
                val getFundraisSuccessStoriesEnabled: Boolean,
                val getCouncilRatesScreenEnabled: Boolean,
                val getAgedCareEnabled: Boolean
            )
        }

        @Serializable
        data class RalteFen(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * The internal constructor keeps code outside this module from building it directly,
             * while the generated serializer can still create it. containerIds allows both a null
             * list and null elements, and callers of the public ralteFen must handle each.
             */
            @Serializable
            data class CustomProperties internal constructor(
                val containerIds: List<String?>?
            )
        }

        @Serializable
        data class Benefits(
            val enabled: Boolean,
            val customProperties: Benefits.CustomProperties?
        ) {
            @Serializable
            data class CustomProperties(
                val providerSearchEnabled: Boolean
            )
        }

        @Serializable
        data class Resources(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * A plain class, so equals falls back to identity. Any Resources with
             * customProperties, and any Capabilities holding one, compares unequal to a separately
             * decoded copy with the same data.
             */
            @Serializable
            class CustomProperties(
                val callbackContainerIds: List<String>?,
                val directConnectContainerIds: List<String>?,
                val webPageContainerIds: List<String>?
            )
        }

        @Serializable
        data class OpeningHours(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * tableId is required; containerIds has no getter and may be null.
             */
            @Serializable
            data class CustomProperties(
                val containerIds: List<String>?,
                val tableId: String
            )
        }

        @Serializable
        data class LegacyContent(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * The list is passed through unchanged by getLegacyContentIds.
             */
            @Serializable
            data class CustomProperties(
                val containerIds: List<String>?
            )
        }

        @Serializable
        data class Policy(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * showPolicyDetails is required whenever customProperties appears.
             */
            @Serializable
            data class CustomProperties(
                val showPolicyDetails: Boolean
            )
        }

        /**
         * A plain class with identity equality, unlike its data-class siblings;
         * getMemberDetailsEnabled reads only enabled.
         */
        @Serializable
        class MemberDetails(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            @Serializable
            class CustomProperties
        }

        /**
         * customProperties is non-null with no default, so a gst object that omits it or sends
         * null fails to decode.
         */
        @Serializable
        data class Gst(val enabled: Boolean, val customProperties: CustomProperties) {
            @Serializable
            data class CustomProperties(val enabled: Boolean)
        }

        @Serializable
        data class OrderCard(
            val enabled: Boolean,
            val customProperties: CustomProperties?,
        ) {
            /**
             * The enabled flag here, not OrderCard.enabled, drives getOrderCardEnabled.
             */
            @Serializable
            data class CustomProperties(
                val enabled: Boolean,
            )
        }

        @Serializable
        data class CommsInbox(
            val enabled: Boolean,
            val customProperties: CustomProperties?,
        ) {
            /**
             * title and content are both optional and have no getter on Capabilities.
             */
            @Serializable
            data class CustomProperties(
                val title: String?,
                val content: String?,
            )
        }

        @Serializable
        data class Preferences(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * businessId is required and non-null.
             */
            @Serializable
            data class CustomProperties(
                val businessId: String
            )
        }

        @Serializable
        data class Pririmex(
            val enabled: Boolean,
            val customProperties: CustomProperties?
        ) {
            /**
             * projectId is nullable, so a present customProperties can still yield a null project
             * id.
             */
            @Serializable
            data class CustomProperties(
                val projectId: String?,
            )
        }

        @Serializable
        data class Analytics(
            val customProperties: CustomProperties?
        ) {
            /**
             * Both ids are nullable and independent of each other.
             */
            @Serializable
            data class CustomProperties(
                val pageContainerId: String?,
                val linkClickContainerId: String?
            )
        }
    }
}
