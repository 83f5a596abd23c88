/*
 * Describes the shape of a configuration payload for kotlinx.serialization, reduced to its feature
 * toggles. Data holds a Config, which holds one FeatureToggles record of nullable Boolean flags.
 * Each level defaults to a fresh instance of the next, so a Data built in code or decoded without
 * a config key still reaches a FeatureToggles whose flags are all null. ConfigResponse itself
 * declares no properties; Data is only nested in it, so the outer class serializes as an empty
 * object.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
class ConfigResponse {

    /**
     * Decoding a ConfigResponse yields no Data, so code that needs the toggles decodes Data
     * itself.
     */
    @Serializable
    class Data {
        /**
         * A var with an initializer, so the config key is optional when decoding and the field can
         * be replaced after construction.
         */
        var config: Config = Config()

        @Serializable
        class Config {
            // Same rule as config: a missing featureToggles key leaves the all-null instance built
            // by the no-arg constructor.
            var featureToggles: FeatureToggles = FeatureToggles()


            // Being a data class gives value equality and copy across every toggle. The generated
            // serializer decodes through the primary constructor, whose parameters have no
            // defaults, so how a payload that omits a toggle key is treated depends on the Json
            // settings in use, not on the constructor below.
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
            ) {
                // Supplies the all-null record used as the default above. A null flag carries no
                // value, so each reader picks its own fallback; for example darkMode == true gives
                // false when darkMode is null.
                constructor() : this(
                    contactDetailsEdit = null,
                    contactMemberSwitch = null,
                    contactPreferredMethod = null,
                    digitalWallet = null,
                    payments = null,
                    byPassSelriNiaChecks = null,
                    cardOrdering = null,
                    replacementCardAddressEditing = null,
                    contactAddressEdit = null,
                    paymentSavingAlertEnabled = null,
                    asyncUpdatePayments = null,
                    cameraImageResizingEnabled = null,
                    studentExtension = null,
                    usabillaEnabled = null,
                    enableAuth0SDK = null,
                    ralteFen = null,
                    darkMode = null,
                    enableSeamlessAppHops = null,
                    enableClaims = null,
                    authenticatedVoiceCall = null,
                    communicationInbox = null,
                    enablePushNotifications = null,
                    networkLoggingEnabled = null,
                    includeDraftContent = null,
                    isSwitchToPmocMAllowed = null,
                    enableHomeScreenCache = null,
                    appHopsV2 = null,
                    claimsV2Experience = null,
                    newOrderCard = null,
                    claimsETA = null,
                    authenticatedNibby = null,
                    newPaymentsOverview = null,
                    newUpdateDirectDebit = null,
                    newUpdateSelriNia = null,
                    refreshTokenFailureWithOptionalLogout = null,
                    marketingPushEnabled = null,
                    claimsUIV3 = null,
                    rewardsV2Enabled = null,
                    nativeGreenpass = null,
                    enableMemberProductsV3 = null,
                    pririmexFeedbackEnabled = null,
                    waitForHandoffNonce = null,
                    appHopsV3Enabled = null
                )
            }

        }
    }

}
