/*
 * Models a remote configuration payload for kotlinx.serialization: a status code, optional error
 * text and a required data block. Data carries optional access and authentication entries and an
 * optional Config, which in turn holds an optional FeatureToggles. Because every level below data
 * can be null, a caller must pass several null checks before reading any single flag.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

// Remote configuration response; FeatureToggles holds the app's nullable feature flags.
@Serializable
class ConfigResponse(val statusCode: Int, val error: String?, val data: Data) {
    /**
     * A null config means no toggle set arrived at all, which is a different case from toggles
     * that are present but individually null.
     */
    @Serializable
    class Data(
        val access: ConfigType?,
        val authentication: ConfigType?,
        val config: Config?
    ) {
        /**
         * Config wraps only featureToggles, so it adds one more null layer between Data and the
         * flags.
         */
        @Serializable
        class Config(val featureToggles: FeatureToggles?) {
            /**
             * Being a data class, two toggle sets with the same values compare equal and can be
             * copied with changes. The enclosing plain classes compare by identity instead. Each
             * flag holds true, false or null, and callers must decide what null means.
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
