package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * Mirrors the response nesting data, then config, then featureToggles. No level has a default, so
 * if any of these objects is missing, decoding fails rather than producing empty toggles.
 */
@Serializable
data class ConfigResponse(
    val data: Data,
) {
    @Serializable
    data class Data(
        val config: Config,
    ) {
        /**
         * featureToggles is non-null, so a JSON null here is a decode error. Only the individual
         * toggles inside may be null.
         */
        @Serializable
        data class Config(
            val featureToggles: FeatureToggles,
        ) {
            // Every toggle is nullable, but each key must still be present in the payload.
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
        }
    }
}
