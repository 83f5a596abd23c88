/*
 * Models a JSON configuration reply as nested kotlinx.serialization classes, from ConfigResponse
 * down through Data and Config to a base URL, a ping target, a capabilities endpoint and feature
 * flags. A property defaulting to null decodes to null when its key is missing; a property with no
 * default must appear in the payload under default Json settings.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty JSON object decodes to a response with status and data
 * both null.
 */
@Serializable
data class ConfigResponse(
    val status: String? = null,
    val data: Data? = null,
) {
    /**
     * A missing config key leaves config null, so callers must check it before reading any flag.
     */
    @Serializable
    data class Data(
        val config: Config? = null
    ) {
        /**
         * capabilities is neither nullable nor defaulted, so a config object without it fails to
         * decode; featureToggles may be null, but having no default its key must still be present
         * under default settings.
         */
        @Serializable
        data class Config(
            val baseUrl: String? = null,
            val connectivity: Connectivity? = null,
            val capabilities: Capabilities,
            val featureToggles: FeatureToggles?
        ) {
            @Serializable
            data class Connectivity(val primaryPing: String? = null)

            @Serializable
            data class Capabilities(val endpoints: Endpoints) {
                /**
                 * The JSON key get_capabilities fills getCapabilities; for example
                 * {"get_capabilities": "x"} gives getCapabilities = "x", and a missing key fails
                 * decoding.
                 */
                @Serializable
                data class Endpoints(
                    @SerialName("get_capabilities") val getCapabilities: String
                )
            }

            /**
             * Each flag is a nullable Boolean with no default, so a key set to JSON null reads as
             * null, which is distinct from false, and consumers decide how null is treated.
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
                val appHopsV3Enabled: Boolean?
            )
        }
    }
}
