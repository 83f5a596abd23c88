/*
 * Holds a flat set of named on/off switches as one immutable value that kotlinx.serialization can
 * encode and decode. Each switch is a nullable Boolean, so every flag has three states (true,
 * false or null), and each consumer must decide how to treat null. Data class equality compares
 * every flag, so two instances are equal only when all values match.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so the generated serializer expects every key in the input and
 * rejects a missing one, unless the format is set to read absent nullable fields as null; an
 * explicit null is accepted for any flag.
 */
@Serializable
data class FeatureToggles(
    val contactDetailsEdit: Boolean?,
    val contactMemberSwitch: Boolean?,
    val contactPreferredMethod: Boolean?,
    val digitalWallet: Boolean?,
    val myCard: Boolean?,
    val entitlementsHeader: Boolean?,
    val payments: Boolean?,
    val byPassSelriNiaChecks: Boolean?,
    val cardOrdering: Boolean?,
    val replacementCardAddressEditing: Boolean?,
    val contactEmptyFiltering: Boolean?,
    val contactAddressEdit: Boolean?,
    val paymentFrequencyEnabled: Boolean?,
    val paymentDateEnabled: Boolean?,
    val paymentSavingAlertEnabled: Boolean?,
    val asyncUpdatePayments: Boolean?,
    val cameraImageFilterEnabled: Boolean?,
    val cameraImageResizingEnabled: Boolean?,
    val cameraImageDocumentDetectionEnabled: Boolean?,
    val pdfClaimingEnabled: Boolean?,
    val studentExtensionEnabled: Boolean?,
    val usabillaEnabled: Boolean?,
    val enableAuth0SDK: Boolean?,
    val ralteFen: Boolean?,
    val darkMode: Boolean?,
    val enableSeamlessAppHops: Boolean?,
    val enableClaims: Boolean?,
    val enableAppsFlyer: Boolean?,
    val allowAllAnalyticEvents: Boolean?,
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
    val productSwitcherEnabled: Boolean?,
    val authenticatedNibby: Boolean?,
    val newPaymentsOverview: Boolean?,
    val newUpdateDirectDebit: Boolean?,
    val newUpdateSelriNia: Boolean?,
    val refreshTokenFailureWithOptionalLogout: Boolean?
)
