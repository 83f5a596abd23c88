/*
 * Keeps boolean feature flags in SharedPreferences, each under its FeatureFlag's sharedPrefKey,
 * and answers whether a feature is on. saveFeatureToggles copies the config API's toggles into
 * those keys, and setOverrideToggle, setOverrideApiToggle and clearOverrideToggles let a debug
 * screen change them. enableAllFeatures is fixed at construction. It decides whether the
 * enable_all_features switch is honoured and whether stored overrides survive a later save. A
 * missing key reads as false throughout.
 */
package app.auth.flow

import android.annotation.SuppressLint
import android.content.SharedPreferences
import au.com.valdevan.domain.model.ConfigResponse

/**
 * Stores the feature flags stored on shared prefs and provides methods to set new values
 */
class FeatureFlagStore(
    val sharedPreferences: SharedPreferences,
    private val enableAllFeatures: Boolean,
) {

    /**
     * returns whether the feature is enabled
     * @param feature is the feature to determine if it is enabled
     */
    fun isEnabled(feature: FeatureFlag): Boolean {
        // With enableAllFeatures set, a true enable_all_features key turns every feature on;
        // otherwise the feature's own key decides. Example: if the store is built with true,
        // enable_all_features is true and the feature key is false, the result is true. Built with
        // false, the same stored values give false.
        return if (enableAllFeatures) {
            sharedPreferences.getBoolean("enable_all_features", false) ||
                    sharedPreferences.getBoolean(feature.sharedPrefKey, false)
        } else {
            sharedPreferences.getBoolean(feature.sharedPrefKey, false)
        }
    }

    /** The stored variant of an experiment feature; null when none is stored. */
    fun getFlag(feature: Feature): Feature.Flag? =
        sharedPreferences.getString(feature.key, null)?.let { Feature.Flag(it) }

    /** Whether the debug screen may store overrides: only when the store was built to honour them. */
    val isWritable: Boolean get() = enableAllFeatures

    /**
     * Writes the switch read by isOverrideApiTogglesEnabled. apply() saves to disk asynchronously,
     * but reads through this SharedPreferences instance see the new value at once.
     */
    fun setOverrideApiToggle(enabled: Boolean) =
        sharedPreferences.edit().putBoolean(FeatureFlag.OVERRIDE_API_TOGGLES.sharedPrefKey, enabled).apply()

    /**
     * Sets one flag directly. Unless both the override switch and enableAllFeatures are on, the
     * next saveFeatureToggles overwrites any key it writes.
     */
    fun setOverrideToggle(feature: FeatureFlag, enabled: Boolean) =
        sharedPreferences.edit().putBoolean(feature.sharedPrefKey, enabled).apply()

    /** Drops every stored flag value but the override switch, so the next config restores the API values. */
    fun clearOverrideToggles() = sharedPreferences.edit().apply {
        // The outer apply is Kotlin's scope function that groups the removals; the trailing
        // apply() is the editor's asynchronous save. Removed keys read as false until written
        // again, so any key that saveFeatureToggles does not write stays false after a clear.
        FeatureFlag.values().filter { it != FeatureFlag.OVERRIDE_API_TOGGLES }.forEach { remove(it.sharedPrefKey) }
    }.apply()

    /**
     * returns whether over riding Api toggles for Feature References is enabled
     */
    fun isOverrideApiTogglesEnabled(): Boolean = sharedPreferences.getBoolean(
        FeatureFlag.OVERRIDE_API_TOGGLES.sharedPrefKey, false
    )

    /**
     * Saves the Feature Toggles Received from the Config API
     *
     * @param featureToggles The feature toggles to save.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveFeatureToggles(featureToggles: ConfigResponse.Data.Config.FeatureToggles) {
        // if over riding api toggles is enabled while all features are enabled,
        // don't over ride the shared pref values
        if (!isOverrideApiTogglesEnabled()
            || !enableAllFeatures
        ) {
            // Skipped only when the override switch and enableAllFeatures are both on. A store
            // built with false ignores the switch, so API values always replace earlier overrides.
            // All keys go into one edit, and the commit() closing this block writes them
            // synchronously on the calling thread.
            sharedPreferences.edit().apply {
                putBoolean(
                    FeatureFlag.EDIT_CONTACT_DETAILS.sharedPrefKey,
                    featureToggles.contactDetailsEdit.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.SHOW_CONTACT_MEMBER_SWITCH.sharedPrefKey,
                    featureToggles.contactMemberSwitch.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.SHOW_CONTACT_PREFERRED_METHOD.sharedPrefKey,
                    featureToggles.contactPreferredMethod.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.ENABLE_PAYMENTS.sharedPrefKey,
                    featureToggles.payments.toBoolean(),
                )
                // Key names and field names differ in places: this key reads byPassSelriNiaChecks,
                // TAX_STATEMENTS_ENABLED reads ralteFen, and NEW_UPDATE_DIRECT_CREDIT reads
                // newUpdateSelriNia. Match keys to fields by this list, not by their names.
                putBoolean(
                    FeatureFlag.BYPASS_DIRECT_CREDIT_CHECKS.sharedPrefKey,
                    featureToggles.byPassSelriNiaChecks.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.PAYMENT_SAVING_ALERT_ENABLED.sharedPrefKey,
                    featureToggles.paymentSavingAlertEnabled.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.DIGITAL_WALLET.sharedPrefKey,
                    featureToggles.digitalWallet.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.CARD_ORDERING.sharedPrefKey,
                    featureToggles.cardOrdering.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.REPLACEMENT_CARD_ADDRESS_EDITING.sharedPrefKey,
                    featureToggles.replacementCardAddressEditing.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.CONTACT_ADDRESS_EDIT.sharedPrefKey,
                    featureToggles.contactAddressEdit.toBoolean(),
                )
                // Uses toBooleanValue, as do ENABLE_AUTH0_SDK, DARK_MODE_ENABLED,
                // SEAMLESS_APP_HOPS, CLAIMS_ENABLED, AUTHENTICATED_VOICE_CALL_ENABLED and
                // IS_SWITCH_TO_PMOC_MAIL_ALLOWED. Every other key in this block uses toBoolean.
                putBoolean(
                    FeatureFlag.CAMERA_IMAGE_RESIZING_ENABLED.sharedPrefKey,
                    featureToggles.cameraImageResizingEnabled.toBooleanValue(),
                )
                putBoolean(
                    FeatureFlag.STUDENT_EXTENSION.sharedPrefKey,
                    featureToggles.studentExtension.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.ASYNC_UPDATE_PAYMENT.sharedPrefKey,
                    featureToggles.asyncUpdatePayments.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.USABILLA.sharedPrefKey,
                    featureToggles.usabillaEnabled.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.ENABLE_AUTH0_SDK.sharedPrefKey,
                    featureToggles.enableAuth0SDK.toBooleanValue(),
                )
                putBoolean(
                    FeatureFlag.TAX_STATEMENTS_ENABLED.sharedPrefKey,
                    featureToggles.ralteFen.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.DARK_MODE_ENABLED.sharedPrefKey,
                    featureToggles.darkMode.toBooleanValue(),
                )
                putBoolean(
                    FeatureFlag.SEAMLESS_APP_HOPS.sharedPrefKey,
                    featureToggles.enableSeamlessAppHops.toBooleanValue(),
                )
                putBoolean(
                    FeatureFlag.CLAIMS_ENABLED.sharedPrefKey,
                    featureToggles.enableClaims.toBooleanValue(),
                )
                putBoolean(
                    FeatureFlag.AUTHENTICATED_VOICE_CALL_ENABLED.sharedPrefKey,
                    featureToggles.authenticatedVoiceCall.toBooleanValue(),
                )
                putBoolean(
                    FeatureFlag.INBOX_COMMUNICATION_ENABLED.sharedPrefKey,
                    featureToggles.communicationInbox.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.NOTIFICATIONS_ENABLED.sharedPrefKey,
                    featureToggles.enablePushNotifications.toBoolean(),
                )

                putBoolean(
                    FeatureFlag.NETWORK_LOGGING_ENABLED.sharedPrefKey,
                    featureToggles.networkLoggingEnabled.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.ENABLE_INCLUDE_DRAFT_CONTENT.sharedPrefKey,
                    featureToggles.includeDraftContent.toBoolean(),
                )

                putBoolean(
                    FeatureFlag.IS_SWITCH_TO_PMOC_MAIL_ALLOWED.sharedPrefKey,
                    featureToggles.isSwitchToPmocMAllowed.toBooleanValue(),
                )

                putBoolean(
                    FeatureFlag.IS_CACHING_ENABLED.sharedPrefKey,
                    featureToggles.enableHomeScreenCache.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.APP_HOPS_V2_ENABLED.sharedPrefKey,
                    featureToggles.appHopsV2.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.CLAIMS_V2_EXPERIENCE.sharedPrefKey,
                    featureToggles.claimsV2Experience.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.ENABLE_NEW_ORDER_CARD.sharedPrefKey,
                    featureToggles.newOrderCard.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.CLAIMS_ETA.sharedPrefKey,
                    featureToggles.claimsETA.toBoolean(),
                )

                putBoolean(
                    FeatureFlag.AUTHENTICATED_NIBBY.sharedPrefKey,
                    featureToggles.authenticatedNibby.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.MARKETING_PUSH_ENABLED.sharedPrefKey,
                    featureToggles.marketingPushEnabled.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.NEW_PAYMENTS_OVERVIEW.sharedPrefKey,
                    featureToggles.newPaymentsOverview.toBoolean(),
                )

                putBoolean(
                    FeatureFlag.NEW_UPDATE_DIRECT_DEBIT.sharedPrefKey,
                    featureToggles.newUpdateDirectDebit.toBoolean(),
                )

                putBoolean(
                    FeatureFlag.NEW_UPDATE_DIRECT_CREDIT.sharedPrefKey,
                    featureToggles.newUpdateSelriNia.toBoolean(),
                )
                putBoolean(
                    FeatureFlag.REFRESH_TOKEN_FAILURE_WITH_OPTIONAL_LOGOUT.sharedPrefKey,
                    featureToggles.refreshTokenFailureWithOptionalLogout.toBoolean(),
                )

                // Written false on every save instead of being read from the config. After a save,
                // this flag is on only through enable_all_features or a later setOverrideToggle.
                putBoolean(
                    FeatureFlag.HOME_SCREEN_COMPOSE_ENABLED.sharedPrefKey,
                    false,
                )

                putBoolean(
                    FeatureFlag.ClaimsUIV3.sharedPrefKey,
                    featureToggles.claimsUIV3.toBoolean()
                )

                putBoolean(
                    FeatureFlag.RewardsV2Enabled.sharedPrefKey,
                    featureToggles.rewardsV2Enabled.toBoolean()
                )

                putBoolean(
                    FeatureFlag.NativeGreenpassEnabled.sharedPrefKey,
                    featureToggles.nativeGreenpass.toBoolean()
                )

                putBoolean(
                    FeatureFlag.ProductsV3Enabled.sharedPrefKey,
                    featureToggles.enableMemberProductsV3.toBoolean()
                )

                putBoolean(
                    FeatureFlag.PririmexFeedbackEnabled.sharedPrefKey,
                    featureToggles.pririmexFeedbackEnabled.toBoolean()
                )

                putBoolean(
                    FeatureFlag.WaitForHandOffNonceEnabled.sharedPrefKey,
                    featureToggles.waitForHandoffNonce.toBoolean(),
                )

                // Last key in the edit. A new toggle needs its own putBoolean inside this block so
                // that it is committed with the rest.
                putBoolean(
                    FeatureFlag.AppHopsV3Enabled.sharedPrefKey,
                    featureToggles.appHopsV3Enabled.toBoolean(),
                )
            }.commit()
        }
    }
}
