/*
 * Builds a debug settings screen from a preferences XML and wires each row to feature-flag
 * overrides, environment fields, maintenance actions and dynamically added Kaos Access links. Rows
 * are found lazily by key, and the feature-flag keys come from the companion's
 * FeatureFlag.sharedPrefKey values, so the XML and the flags must agree. onCreatePreferences must
 * inflate the XML before any lazy switch is first read. Setup runs in a fixed order: first the
 * per-row listeners, then the override master switch, the enable-all switch and the per-flag map,
 * and finally the Kaos categories. The override master switch and the enable-all switch decide
 * which flag switches stay enabled, through updateDependentSwitches and setAllFeatureSwitches, and
 * onStop may reload AppConfig when reloadConfigOnStop has been set.
 */
package app.debug

import au.com.valdevan.BuildConfig
import app.R
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.benefits.header.AppConfig
import app.config.KaosAccessConfigProvider
import app.priterix.AppDataManager
import feedback.UsabillaEventQueue
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import au.com.valdevan.domain.model.Authentication
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the lateinit dependencies when the fragment attaches, which is before
 * onCreatePreferences runs, so every listener set up there can read them. Reading any of them
 * before injection throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class DebugSettingsFragment : HiltInjectedFragment() {

    /**
     * A single listener instance, built with case 8, handles changes to all seven text-entry
     * preferences wired in onCreatePreferences. Click actions instead create a new
     * DebugPreferenceListener each time, each with its own case number.
     */
    private val preferenceChangeListener = DebugPreferenceListener(this, 8)

    /**
     * The name and the type differ here, and this field is kept under the name shown.
     */
    @Inject
    lateinit var kaosAccessRepository: UsabillaEventQueue

    @Inject
    lateinit var featureToggles: FeatureFlagStore

    @Inject
    lateinit var authentication: Authentication

    /**
     * The qualifier picks the debug-only SharedPreferences binding. This store holds the
     * leak-detection flag and one of the two copies of the enable_all_features flag read in this
     * class.
     */
    @Inject
    @DebugSharedPreferences
    lateinit var debugSharedPreferences: SharedPreferences

    @Inject
    lateinit var preferenceManagerHelper: AppDataManager

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var kaosAccessConfigProvider: KaosAccessConfigProvider

    // When set, the app config is reloaded once this screen stops
    var reloadConfigOnStop = false

    /**
     * The lazy delegate caches its first result, including a null. If this property were read
     * before setPreferencesFromResource, it would keep null for the fragment's lifetime, and every
     * later ?. call on it would silently do nothing.
     */
    private val leakDetectionSwitch by lazy { findPreference<SwitchPreference>("enable_memory_leak_detection") }

    /** The outage-alert switches, which turn each other off (keys as the listener stores them). */
    val serviceOutageAlertPreference = lazy { findPreference<SwitchPreference>("serviceOutageAlert") }
    /**
     * Unlike the delegated switches, these two properties are exposed as Lazy objects rather than
     * through by. Callers must read .value, and that first read is what runs findPreference.
     */
    val allServicesOutageAlertPreference = lazy { findPreference<SwitchPreference>("allServicesOutageAlert") }

    /**
     * Each of these switches follows the same rule as leakDetectionSwitch: it is looked up once,
     * on first use, and a key that is missing from the XML gives null, which every caller
     * tolerates through ?.
     */
    private val featureTogglesSwitch by lazy { findPreference<SwitchPreference>("override_feature_toggles") }
    private val extraSwitchOne by lazy { findPreference<SwitchPreference>("extra_switch_one") }
    private val extraSwitchTwo by lazy { findPreference<SwitchPreference>("extra_switch_two") }
    private val enableAllFeaturesSwitch by lazy { findPreference<SwitchPreference>("enable_all_features") }
    /**
     * From here on the keys come from the companion, so each switch's stored value sits under the
     * same key that FeatureFlag uses for its override.
     */
    private val editContactDetailsSwitch by lazy { findPreference<SwitchPreference>(editContactDetailsKey) }
    private val showContactMemberSwitch by lazy { findPreference<SwitchPreference>(showContactMemberSwitchKey) }
    private val showContactPreferredMethodSwitch by lazy { findPreference<SwitchPreference>(showContactPreferredMethodKey) }
    private val pmocMailAllowedSwitch by lazy { findPreference<SwitchPreference>(pmocMailAllowedKey) }
    private val claimsV2ExperienceSwitch by lazy { findPreference<SwitchPreference>(claimsV2ExperienceKey) }
    private val enableNewOrderCardSwitch by lazy { findPreference<SwitchPreference>(enableNewOrderCardKey) }
    private val enablePaymentsSwitch by lazy { findPreference<SwitchPreference>(enablePaymentsKey) }
    private val bypassSelriNiaChecksSwitch by lazy { findPreference<SwitchPreference>(bypassSelriNiaChecksKey) }
    private val paymentSavingAlertSwitch by lazy { findPreference<SwitchPreference>(paymentSavingAlertKey) }
    private val asyncUpdatePaymentSwitch by lazy { findPreference<SwitchPreference>(asyncUpdatePaymentKey) }
    private val digitalWalletSwitch by lazy { findPreference<SwitchPreference>(digitalWalletKey) }
    private val cardOrderingSwitch by lazy { findPreference<SwitchPreference>(cardOrderingKey) }
    private val replacementCardAddressEditingSwitch by lazy { findPreference<SwitchPreference>(replacementCardAddressEditingKey) }
    private val contactAddressEditSwitch by lazy { findPreference<SwitchPreference>(contactAddressEditKey) }
    private val cameraImageResizingSwitch by lazy { findPreference<SwitchPreference>(cameraImageResizingKey) }
    private val studentExtensionSwitch by lazy { findPreference<SwitchPreference>(studentExtensionKey) }
    private val usabillaSwitch by lazy { findPreference<SwitchPreference>(usabillaKey) }
    private val ralteFenSwitch by lazy { findPreference<SwitchPreference>(ralteFenKey) }
    private val darkModeSwitch by lazy { findPreference<SwitchPreference>(darkModeKey) }
    private val seamlessAppHopsSwitch by lazy { findPreference<SwitchPreference>(seamlessAppHopsKey) }
    private val claimsEnabledSwitch by lazy { findPreference<SwitchPreference>(claimsEnabledKey) }
    private val authenticatedVoiceCallSwitch by lazy { findPreference<SwitchPreference>(authenticatedVoiceCallKey) }
    private val inboxCommunicationSwitch by lazy { findPreference<SwitchPreference>(inboxCommunicationKey) }
    private val notificationsEnabledSwitch by lazy { findPreference<SwitchPreference>(notificationsEnabledKey) }
    private val networkLoggingSwitch by lazy { findPreference<SwitchPreference>(networkLoggingKey) }
    private val includeDraftContentSwitch by lazy { findPreference<SwitchPreference>(includeDraftContentKey) }
    private val cachingEnabledSwitch by lazy { findPreference<SwitchPreference>(cachingEnabledKey) }
    private val appHopsV2EnabledSwitch by lazy { findPreference<SwitchPreference>(appHopsV2EnabledKey) }
    private val agrChangesSwitch by lazy { findPreference<SwitchPreference>(agrChangesKey) }
    private val claimsEtaSwitch by lazy { findPreference<SwitchPreference>(claimsEtaKey) }
    private val authenticatedNibbySwitch by lazy { findPreference<SwitchPreference>(authenticatedNibbyKey) }
    private val newPaymentsOverviewSwitch by lazy { findPreference<SwitchPreference>(newPaymentsOverviewKey) }
    private val newUpdateDirectDebitSwitch by lazy { findPreference<SwitchPreference>(newUpdateDirectDebitKey) }
    private val newUpdateSelriNiaSwitch by lazy { findPreference<SwitchPreference>(newUpdateSelriNiaKey) }
    private val refreshTokenFailureSwitch by lazy { findPreference<SwitchPreference>(refreshTokenFailureKey) }
    private val homeScreenComposeSwitch by lazy { findPreference<SwitchPreference>(homeScreenComposeKey) }
    private val marketingPushSwitch by lazy { findPreference<SwitchPreference>(marketingPushEnabledKey) }
    private val claimsUiV3Switch by lazy { findPreference<SwitchPreference>(claimsUiV3Key) }
    private val rewardsV2EnabledSwitch by lazy { findPreference<SwitchPreference>(rewardsV2EnabledKey) }
    private val nativeGreenpassEnabledSwitch by lazy { findPreference<SwitchPreference>(nativeGreenpassEnabledKey) }
    private val productsV3EnabledSwitch by lazy { findPreference<SwitchPreference>(productsV3EnabledKey) }
    private val pririmexFeedbackEnabledSwitch by lazy { findPreference<SwitchPreference>(pririmexFeedbackEnabledKey) }
    private val waitForHandOffNonceEnabledSwitch by lazy { findPreference<SwitchPreference>(waitForHandOffNonceEnabledKey) }
    private val appHopsV3EnabledSwitch by lazy { findPreference<SwitchPreference>(appHopsV3EnabledKey) }

    /**
     * The reload runs after super.onStop, and only when another part of the code has set
     * reloadConfigOnStop to true; by default onStop does nothing extra.
     */
    override fun onStop() {
        super.onStop()
        // The context is taken before the check, and requireContext cannot fail here because the
        // fragment is still attached during onStop.
        val context = requireContext()
        if (reloadConfigOnStop) {
            AppConfig.loadConfig(context)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This call must come first: every findPreference below and every lazy switch depends on
        // the screen already being inflated.
        setPreferencesFromResource(R.xml.preferences, rootKey)

        val selectEnvironmentListPreference = findPreference<ListPreference>("select_service_discovery_url")
        val serviceDiscoveryUrlPreference = findPreference<EditTextPreference>("service_discovery_url")
        val bffSlicePreference = findPreference<EditTextPreference>("bff_slice")
        val configSlicePreference = findPreference<EditTextPreference>("config_slice")
        val appVersionPreference = findPreference<EditTextPreference>("api_app_version")
        val appIdentifierPreference = findPreference<EditTextPreference>("api_app_identifier")
        val hicapsSw1SuffixPreference = findPreference<EditTextPreference>("hicaps_sw1_suffix")
        val hicapsSw2SuffixPreference = findPreference<EditTextPreference>("hicaps_sw2_suffix")

        // The same listener object is assigned to every text field below, and each assignment is
        // skipped if that key is absent from the XML.
        val bffRegionChangeListener = preferenceChangeListener
        bffSlicePreference?.onPreferenceChangeListener = bffRegionChangeListener
        configSlicePreference?.onPreferenceChangeListener = bffRegionChangeListener
        appVersionPreference?.onPreferenceChangeListener = bffRegionChangeListener
        appIdentifierPreference?.onPreferenceChangeListener = bffRegionChangeListener
        serviceDiscoveryUrlPreference?.onPreferenceChangeListener = bffRegionChangeListener
        hicapsSw1SuffixPreference?.onPreferenceChangeListener = bffRegionChangeListener
        hicapsSw2SuffixPreference?.onPreferenceChangeListener = bffRegionChangeListener

        val sendNotificationPreference = findPreference<Preference>("generate_notification")
        val clearNetworkCachePreference = findPreference<Preference>("clear_network_cache")
        val clearAuthCachePreference = findPreference<Preference>("clear_auth_cache")
        val resetDefaultsPreference = findPreference<Preference>("reset_defaults")
        val askFastLoginResetPreference = findPreference<Preference>("reset_ask_fast_login")
        val refreshTokenPreference = findPreference<Preference>("refresh_token")
        val usabillaPreference = findPreference<Preference>("reset_usabilla")
        val tealiumTracePreference = findPreference<Preference>("tealium_trace")
        val authenticatedNibbyPreference = findPreference<Preference>("test_authenticated_nibby")
        val testAppHopsV3 = findPreference<Preference>("test_app_hops_v3")
        val testExceptionPreference = findPreference<Preference>("throw_exception")

        // Each click builds a fresh DebugPreferenceListener with case 0 and forwards the clicked
        // preference to it. Returning true marks the click as handled.
        tealiumTracePreference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            DebugPreferenceListener(this, 0).onPreferenceClick(it)
            true
        }

        authenticatedNibbyPreference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            Toast.makeText(
                context, getString(R.string.toast_benefits_login), Toast.LENGTH_SHORT
            ).show()

            true
        }

        // This row only shows a fixed toast and makes no other call.
        testAppHopsV3?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            Toast.makeText(context, "Hello AppHomsV3", Toast.LENGTH_SHORT).show()
            true
        }

        // The exception is thrown straight out of the click callback and nothing in this class
        // catches it.
        testExceptionPreference?.setOnPreferenceClickListener {
            throw RuntimeException()
        }

        // The change is always accepted. When the picked entry matches the custom-environment
        // string, ignoring case, the service discovery URL field is also cleared.
        selectEnvironmentListPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue: Any ->
                if (!getString(R.string.pref_option_service_url_environment_custom).equals(
                        newValue as? String,
                        ignoreCase = true
                    )
                ) {
                    // Any entry other than the custom one, for example a non-custom environment,
                    // takes this exit and leaves the URL field untouched. A non-String value also
                    // ends up here, because as? turns it into null and equals(null) is false.
                    return@OnPreferenceChangeListener true
                }

                // Clearing the text leaves an empty URL field for the user to type a custom
                // address into.
                serviceDiscoveryUrlPreference?.text = ""

                return@OnPreferenceChangeListener true
            }

        clearNetworkCachePreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // This follows the same delegation pattern as the trace row, here with case 3.
                DebugPreferenceListener(this, 3).onPreferenceClick(it)
                true
            }

        clearAuthCachePreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // Case 4.
                DebugPreferenceListener(this, 4).onPreferenceClick(it)
                true
            }

        sendNotificationPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                val notificationPayload = JsonObject()
                notificationPayload.addProperty("title", "Push Test")
                notificationPayload.addProperty("body", "This is a test")
                notificationPayload.addProperty("type", "fcm_push.supplier")

                val pushMessage = JsonObject()
                pushMessage.add("notification", notificationPayload)
                // The clicked preference is forwarded with case 5.
                DebugPreferenceListener(this, 5).onPreferenceClick(it)

                true
            }

        refreshTokenPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // Case 6.
                DebugPreferenceListener(this, 6).onPreferenceClick(it)

                true
            }

        usabillaPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // Case 7.
                DebugPreferenceListener(this, 7).onPreferenceClick(it)

                true
            }

        resetDefaultsPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // Case 10.
                DebugPreferenceListener(this, 10).onPreferenceClick(it)

                true
            }

        askFastLoginResetPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // The action is handed off together with the debug SharedPreferences, so the reset
                // works on that store.
                com.benefits.DebugMenuActions.resetAskForFastLogin(context, debugSharedPreferences)
                true
            }

        // Both the default value and the enabled state follow the stored override flag: with the
        // override off, every flag switch, including enable-all, is greyed out.
        featureTogglesSwitch?.setDefaultValue(featureToggles.isOverrideApiTogglesEnabled())
        setAllFeatureSwitches(featureToggles.isOverrideApiTogglesEnabled())

        // The listener returns false for a non-Boolean value, which rejects the change. For a
        // Boolean, it persists the override, updates the enabled state of the switches, and
        // accepts the change so the switch keeps its new state.
        featureTogglesSwitch?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue: Any ->
                if (newValue is Boolean) {
                    // The result of setOverrideApiToggle is not used. The let block exists only to
                    // run the follow-up steps and to yield true as the listener's answer.
                    featureToggles.setOverrideApiToggle(newValue).let {
                        if (newValue) {
                            Toast.makeText(
                                context,
                                "Feature toggles override enabled, please force close the app to apply changes",
                                Toast.LENGTH_LONG,
                            ).show()
                        } else {
                            // Reset all override toggles
                            featureToggles.clearOverrideToggles()
                            // This message runs after clearOverrideToggles, so by the time the
                            // user sees it, the per-flag overrides are already gone.
                            Toast.makeText(
                                context,
                                "Feature toggles override disabled, please force close the app to apply defaults",
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                        // Turning the override on enables every flag switch, and turning it off
                        // disables them all, enable-all included.
                        setAllFeatureSwitches(newValue)
                        // Disable all features override if turning off override general toggles
                        if(newValue == false && debugSharedPreferences.getBoolean("enable_all_features", false) == true) {
                            debugSharedPreferences.edit()?.putBoolean("enable_all_features", false)?.apply()
                            enableAllFeaturesSwitch?.isChecked = false
                        }
                        // updateDependentSwitches acts only while isOverrideApiTogglesEnabled()
                        // returns true, which is why it runs after setOverrideApiToggle has stored
                        // the new value.
                        updateDependentSwitches(newValue)

                        true
                    }
                } else {
                    false
                }
            }

        // The match ignores case, so a build type of debug in any casing shows the switch. In
        // other build types the switch is hidden and gets no listener.
        leakDetectionSwitch?.isVisible = BuildConfig.BUILD_TYPE.equals("debug", true)
        if (BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = true)) {
            // The stored flag is used as the default value set here
            leakDetectionSwitch?.setDefaultValue(
                debugSharedPreferences.getBoolean("enable_memory_leak_detection", false)
            )
            // A Boolean value is written straight to the debug preferences under the same key and
            // accepted. Any other type is rejected.
            leakDetectionSwitch?.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue: Any ->
                    if (newValue is Boolean) {
                        debugSharedPreferences.edit().putBoolean("enable_memory_leak_detection", newValue).apply()
                        true
                    } else {
                        false
                    }
                }
        }

        // This reads enable_all_features from featureToggles.sharedPreferences, while the override
        // listener above reads and clears the same key in debugSharedPreferences.
        enableAllFeaturesSwitch?.setDefaultValue(featureToggles.sharedPreferences.getBoolean("enable_all_features", false))
        // This must run after setAllFeatureSwitches: the earlier call enables everything while the
        // override is on, and this call then greys out the individual flags if enable-all is
        // stored as true. Example: with the override on and enable-all true, this calls
        // updateDependentSwitches(false).
        updateDependentSwitches(featureToggles.sharedPreferences.getBoolean("enable_all_features", false).not())
        enableAllFeaturesSwitch?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue: Any ->
                if (newValue is Boolean) {
                    // The dependent switches are enabled exactly when enable-all is off. The
                    // listener accepts every value, including a non-Boolean, which leaves the
                    // switches unchanged.
                    updateDependentSwitches(newValue.not())
                }
                true
            }

        // Extra switch ONE
        extraSwitchOne?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _: Any ->
                Toast.makeText(
                    context, getString(R.string.toast_debug_screen), Toast.LENGTH_SHORT
                ).show()

                // The switch always takes the new value; its only side effect is the toast.
                true
            }

        // Extra switch TWO
        extraSwitchTwo?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _: Any ->
                Toast.makeText(context, "Ouch", Toast.LENGTH_SHORT).show()

                // The switch always takes the new value; its only side effect is the toast.
                true
            }
        // FEATURE TOGGLES -- dynamically setup 'feature toggles' switches
        val featureFlagToSwitchPreference =
            mapOf(
                editContactDetailsSwitch to FeatureFlag.EDIT_CONTACT_DETAILS,
                showContactMemberSwitch to FeatureFlag.SHOW_CONTACT_MEMBER_SWITCH,
                showContactPreferredMethodSwitch to FeatureFlag.SHOW_CONTACT_PREFERRED_METHOD,
                pmocMailAllowedSwitch to FeatureFlag.IS_SWITCH_TO_PMOC_MAIL_ALLOWED,
                claimsV2ExperienceSwitch to FeatureFlag.CLAIMS_V2_EXPERIENCE,
                enableNewOrderCardSwitch to FeatureFlag.ENABLE_NEW_ORDER_CARD,
                digitalWalletSwitch to FeatureFlag.DIGITAL_WALLET,
                cardOrderingSwitch to FeatureFlag.CARD_ORDERING,
                bypassSelriNiaChecksSwitch to FeatureFlag.BYPASS_DIRECT_CREDIT_CHECKS,
                replacementCardAddressEditingSwitch to FeatureFlag.REPLACEMENT_CARD_ADDRESS_EDITING,
                contactAddressEditSwitch to FeatureFlag.CONTACT_ADDRESS_EDIT,
                cameraImageResizingSwitch to FeatureFlag.CAMERA_IMAGE_RESIZING_ENABLED,
                studentExtensionSwitch to FeatureFlag.STUDENT_EXTENSION,
                paymentSavingAlertSwitch to FeatureFlag.PAYMENT_SAVING_ALERT_ENABLED,
                asyncUpdatePaymentSwitch to FeatureFlag.ASYNC_UPDATE_PAYMENT,
                usabillaSwitch to FeatureFlag.USABILLA,
                ralteFenSwitch to FeatureFlag.TAX_STATEMENTS_ENABLED,
                darkModeSwitch to FeatureFlag.DARK_MODE_ENABLED,
                seamlessAppHopsSwitch to FeatureFlag.SEAMLESS_APP_HOPS,
                claimsEnabledSwitch to FeatureFlag.CLAIMS_ENABLED,
                authenticatedVoiceCallSwitch to FeatureFlag.AUTHENTICATED_VOICE_CALL_ENABLED,
                inboxCommunicationSwitch to FeatureFlag.INBOX_COMMUNICATION_ENABLED,
                notificationsEnabledSwitch to FeatureFlag.NOTIFICATIONS_ENABLED,
                includeDraftContentSwitch to FeatureFlag.ENABLE_INCLUDE_DRAFT_CONTENT,
                cachingEnabledSwitch to FeatureFlag.IS_CACHING_ENABLED,
                appHopsV2EnabledSwitch to FeatureFlag.APP_HOPS_V2_ENABLED,
                agrChangesSwitch to FeatureFlag.AGR_CHANGES,
                claimsEtaSwitch to FeatureFlag.CLAIMS_ETA,
                authenticatedNibbySwitch to FeatureFlag.AUTHENTICATED_NIBBY,
                newPaymentsOverviewSwitch to FeatureFlag.NEW_PAYMENTS_OVERVIEW,
                newUpdateDirectDebitSwitch to FeatureFlag.NEW_UPDATE_DIRECT_DEBIT,
                newUpdateSelriNiaSwitch to FeatureFlag.NEW_UPDATE_DIRECT_CREDIT,
                refreshTokenFailureSwitch to FeatureFlag.REFRESH_TOKEN_FAILURE_WITH_OPTIONAL_LOGOUT,
                homeScreenComposeSwitch to FeatureFlag.HOME_SCREEN_COMPOSE_ENABLED,
                marketingPushSwitch to FeatureFlag.MARKETING_PUSH_ENABLED,
                claimsUiV3Switch to FeatureFlag.ClaimsUIV3,
                rewardsV2EnabledSwitch to FeatureFlag.RewardsV2Enabled,
                nativeGreenpassEnabledSwitch to FeatureFlag.NativeGreenpassEnabled,
                productsV3EnabledSwitch to FeatureFlag.ProductsV3Enabled,
                pririmexFeedbackEnabledSwitch to FeatureFlag.PririmexFeedbackEnabled,
                waitForHandOffNonceEnabledSwitch to FeatureFlag.WaitForHandOffNonceEnabled,
                appHopsV3EnabledSwitch to FeatureFlag.AppHopsV3Enabled
            )

        // The map's keys are nullable switches. If several keys are missing from the XML, their
        // null keys collapse into one map entry, which the ?. calls then skip.
        // enablePaymentsSwitch and networkLoggingSwitch are not in the map, so they get neither a
        // default nor an override listener here.
        featureFlagToSwitchPreference.forEach { (switchPreference, featureFlag) ->
            // Default each switch to the flag's current state
            switchPreference?.setDefaultValue(featureToggles.isEnabled(featureFlag))

            // The cast relies on a SwitchPreference always supplying a Boolean; any other value
            // would throw ClassCastException. The override is stored for exactly the flag paired
            // with this switch.
            switchPreference?.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue: Any ->
                    // Set flag state override when the toggle value is changed
                    featureToggles.setOverrideToggle(featureFlag, newValue as Boolean)
                    true
                }
        }

        // A null config or a null kaosAccess list both fall back to an empty list, and an empty
        // list adds no category at all.
        val config = kaosAccessConfigProvider.configCache.loadLocalConfig()
        val kaosAccessList = config?.kaosAccess ?: emptyList()
        if (kaosAccessList.isNotEmpty()) {
            // The category is added to the screen before any rows are put in it, so each row joins
            // a group that is already part of the screen.
            val category = PreferenceCategory(requireContext())
            category.title = "Kaos Access (App Hops V2)"
            preferenceScreen.addPreference(category)
            kaosAccessList.forEach { kaosAccess ->
                val pref = Preference(requireContext(), null).apply {
                    title = kaosAccess.name
                    // Every row gets its own handler that captures this fragment and its own
                    // kaosAccess entry, plus case 0.
                    onPreferenceClickListener = KaosLinkClickHandler(this@DebugSettingsFragment, kaosAccess, 0)
                }
                category.addPreference(pref)
            }
        }

        // The same local config is loaded again, so this category lists exactly the same entries
        // as the V2 one. The two differ only in the caseIndex passed to KaosLinkClickHandler.
        val configV3 = kaosAccessConfigProvider.configCache.loadLocalConfig()
        // The fallback to an empty list and the rule of skipping the category when the list is
        // empty are the same as for the V2 category.
        val kaosAccessV3List = configV3?.kaosAccess ?: emptyList()
        if (kaosAccessV3List.isNotEmpty()) {
            val category = PreferenceCategory(requireContext())
            category.title = "Kaos Access (App Hops V3)"
            preferenceScreen.addPreference(category)
            kaosAccessV3List.forEach { kaosAccess ->
                val pref = Preference(requireContext(), null).apply {
                    title = kaosAccess.name
                    // The caseIndex 1 (App Hops) is the only thing that separates these rows from the V2
                    // rows above.
                    onPreferenceClickListener = KaosLinkClickHandler(this@DebugSettingsFragment, kaosAccess, 1)
                }
                // The rows are appended in list order, after the V2 category.
                category.addPreference(pref)
            }
        }
    }

    /**
     * The method does nothing unless the override is on. When it is on, it sets the enabled state
     * of every individual flag switch, but not of enableAllFeaturesSwitch, so the enable-all
     * switch can still be used to undo its own effect.
     */
    fun updateDependentSwitches(isEnabled: Boolean) {
        if (featureToggles.isOverrideApiTogglesEnabled()) {
            listOf(
                editContactDetailsSwitch,
                showContactMemberSwitch,
                showContactPreferredMethodSwitch,
                pmocMailAllowedSwitch,
                claimsV2ExperienceSwitch,
                bypassSelriNiaChecksSwitch,
                asyncUpdatePaymentSwitch,
                paymentSavingAlertSwitch,
                enablePaymentsSwitch,
                digitalWalletSwitch,
                cardOrderingSwitch,
                replacementCardAddressEditingSwitch,
                contactAddressEditSwitch,
                cameraImageResizingSwitch,
                studentExtensionSwitch,
                usabillaSwitch,
                ralteFenSwitch,
                darkModeSwitch,
                seamlessAppHopsSwitch,
                claimsEnabledSwitch,
                authenticatedVoiceCallSwitch,
                inboxCommunicationSwitch,
                notificationsEnabledSwitch,
                networkLoggingSwitch,
                includeDraftContentSwitch,
                cachingEnabledSwitch,
                appHopsV2EnabledSwitch,
                enableNewOrderCardSwitch,
                agrChangesSwitch,
                claimsEtaSwitch,
                authenticatedNibbySwitch,
                newPaymentsOverviewSwitch,
                newUpdateDirectDebitSwitch,
                newUpdateSelriNiaSwitch,
                refreshTokenFailureSwitch,
                homeScreenComposeSwitch,
                marketingPushSwitch,
                claimsUiV3Switch,
                rewardsV2EnabledSwitch,
                nativeGreenpassEnabledSwitch,
                productsV3EnabledSwitch,
                pririmexFeedbackEnabledSwitch,
                waitForHandOffNonceEnabledSwitch,
                appHopsV3EnabledSwitch,
            ).let {
                // The list holds nullable entries; setSwitchesEnabled skips the null ones.
                setSwitchesEnabled(it, isEnabled)
            }
        }
    }

    /**
     * Unlike updateDependentSwitches, this method ignores the override flag and also covers
     * enableAllFeaturesSwitch, so it can grey out the enable-all control itself.
     */
    fun setAllFeatureSwitches(isEnabled: Boolean) {
        setSwitchesEnabled(
            listOf(
                enableAllFeaturesSwitch,
                editContactDetailsSwitch,
                showContactMemberSwitch,
                showContactPreferredMethodSwitch,
                pmocMailAllowedSwitch,
                claimsV2ExperienceSwitch,
                enablePaymentsSwitch,
                paymentSavingAlertSwitch,
                asyncUpdatePaymentSwitch,
                bypassSelriNiaChecksSwitch,
                digitalWalletSwitch,
                cardOrderingSwitch,
                replacementCardAddressEditingSwitch,
                contactAddressEditSwitch,
                cameraImageResizingSwitch,
                studentExtensionSwitch,
                usabillaSwitch,
                ralteFenSwitch,
                darkModeSwitch,
                seamlessAppHopsSwitch,
                claimsEnabledSwitch,
                authenticatedVoiceCallSwitch,
                inboxCommunicationSwitch,
                notificationsEnabledSwitch,
                networkLoggingSwitch,
                includeDraftContentSwitch,
                cachingEnabledSwitch,
                appHopsV2EnabledSwitch,
                enableNewOrderCardSwitch,
                agrChangesSwitch,
                claimsEtaSwitch,
                authenticatedNibbySwitch,
                newPaymentsOverviewSwitch,
                newUpdateDirectDebitSwitch,
                newUpdateSelriNiaSwitch,
                refreshTokenFailureSwitch,
                homeScreenComposeSwitch,
                marketingPushSwitch,
                claimsUiV3Switch,
                rewardsV2EnabledSwitch,
                nativeGreenpassEnabledSwitch,
                productsV3EnabledSwitch,
                pririmexFeedbackEnabledSwitch,
                waitForHandOffNonceEnabledSwitch,
                appHopsV3EnabledSwitch,
            ),
            isEnabled,
        )
    }

    /**
     * This changes only whether each switch can be interacted with; the checked state is never
     * touched. A null entry, meaning a key missing from the XML, is skipped.
     */
    private fun setSwitchesEnabled(switches: List<SwitchPreference?>, isEnabled: Boolean) {
        switches.forEach {
            it?.isEnabled = isEnabled
        }
    }

    companion object {
        @JvmField
        val editContactDetailsKey = FeatureFlag.EDIT_CONTACT_DETAILS.sharedPrefKey
        @JvmField
        val showContactMemberSwitchKey = FeatureFlag.SHOW_CONTACT_MEMBER_SWITCH.sharedPrefKey
        @JvmField
        val showContactPreferredMethodKey = FeatureFlag.SHOW_CONTACT_PREFERRED_METHOD.sharedPrefKey
        @JvmField
        val pmocMailAllowedKey = FeatureFlag.IS_SWITCH_TO_PMOC_MAIL_ALLOWED.sharedPrefKey
        @JvmField
        val claimsV2ExperienceKey = FeatureFlag.CLAIMS_V2_EXPERIENCE.sharedPrefKey
        @JvmField
        val enableNewOrderCardKey = FeatureFlag.ENABLE_NEW_ORDER_CARD.sharedPrefKey
        @JvmField
        val contactAddressEditKey = FeatureFlag.CONTACT_ADDRESS_EDIT.sharedPrefKey
        @JvmField
        val enablePaymentsKey = FeatureFlag.ENABLE_PAYMENTS.sharedPrefKey
        @JvmField
        val bypassSelriNiaChecksKey = FeatureFlag.BYPASS_DIRECT_CREDIT_CHECKS.sharedPrefKey
        @JvmField
        val paymentSavingAlertKey = FeatureFlag.PAYMENT_SAVING_ALERT_ENABLED.sharedPrefKey
        @JvmField
        val asyncUpdatePaymentKey = FeatureFlag.ASYNC_UPDATE_PAYMENT.sharedPrefKey
        @JvmField
        val digitalWalletKey = FeatureFlag.DIGITAL_WALLET.sharedPrefKey
        @JvmField
        val cardOrderingKey = FeatureFlag.CARD_ORDERING.sharedPrefKey
        @JvmField
        val replacementCardAddressEditingKey = FeatureFlag.REPLACEMENT_CARD_ADDRESS_EDITING.sharedPrefKey
        @JvmField
        val cameraImageResizingKey = FeatureFlag.CAMERA_IMAGE_RESIZING_ENABLED.sharedPrefKey
        @JvmField
        val studentExtensionKey = FeatureFlag.STUDENT_EXTENSION.sharedPrefKey
        @JvmField
        val usabillaKey = FeatureFlag.USABILLA.sharedPrefKey
        @JvmField
        val ralteFenKey = FeatureFlag.TAX_STATEMENTS_ENABLED.sharedPrefKey
        @JvmField
        val darkModeKey = FeatureFlag.DARK_MODE_ENABLED.sharedPrefKey
        @JvmField
        val seamlessAppHopsKey = FeatureFlag.SEAMLESS_APP_HOPS.sharedPrefKey
        @JvmField
        val claimsEnabledKey = FeatureFlag.CLAIMS_ENABLED.sharedPrefKey
        @JvmField
        val authenticatedVoiceCallKey = FeatureFlag.AUTHENTICATED_VOICE_CALL_ENABLED.sharedPrefKey
        @JvmField
        val inboxCommunicationKey = FeatureFlag.INBOX_COMMUNICATION_ENABLED.sharedPrefKey
        @JvmField
        val notificationsEnabledKey = FeatureFlag.NOTIFICATIONS_ENABLED.sharedPrefKey
        /**
         * networkLoggingKey is used by networkLoggingSwitch, which appears in both enable-state
         * lists but not in the flag map.
         */
        @JvmField
        val networkLoggingKey = FeatureFlag.NETWORK_LOGGING_ENABLED.sharedPrefKey
        @JvmField
        val includeDraftContentKey = FeatureFlag.ENABLE_INCLUDE_DRAFT_CONTENT.sharedPrefKey
        @JvmField
        val cachingEnabledKey = FeatureFlag.IS_CACHING_ENABLED.sharedPrefKey
        @JvmField
        val appHopsV2EnabledKey = FeatureFlag.APP_HOPS_V2_ENABLED.sharedPrefKey
        @JvmField
        val agrChangesKey = FeatureFlag.AGR_CHANGES.sharedPrefKey
        @JvmField
        val claimsEtaKey = FeatureFlag.CLAIMS_ETA.sharedPrefKey
        @JvmField
        val authenticatedNibbyKey = FeatureFlag.AUTHENTICATED_NIBBY.sharedPrefKey
        @JvmField
        val newPaymentsOverviewKey = FeatureFlag.NEW_PAYMENTS_OVERVIEW.sharedPrefKey
        @JvmField
        val newUpdateDirectDebitKey = FeatureFlag.NEW_UPDATE_DIRECT_DEBIT.sharedPrefKey
        @JvmField
        val newUpdateSelriNiaKey = FeatureFlag.NEW_UPDATE_DIRECT_CREDIT.sharedPrefKey
        @JvmField
        val refreshTokenFailureKey = FeatureFlag.REFRESH_TOKEN_FAILURE_WITH_OPTIONAL_LOGOUT.sharedPrefKey
        @JvmField
        val homeScreenComposeKey = FeatureFlag.HOME_SCREEN_COMPOSE_ENABLED.sharedPrefKey
        @JvmField
        val marketingPushEnabledKey = FeatureFlag.MARKETING_PUSH_ENABLED.sharedPrefKey
        @JvmField
        val claimsUiV3Key = FeatureFlag.ClaimsUIV3.sharedPrefKey
        @JvmField
        val rewardsV2EnabledKey = FeatureFlag.RewardsV2Enabled.sharedPrefKey
        @JvmField
        val nativeGreenpassEnabledKey = FeatureFlag.NativeGreenpassEnabled.sharedPrefKey
        @JvmField
        val productsV3EnabledKey = FeatureFlag.ProductsV3Enabled.sharedPrefKey
        @JvmField
        val pririmexFeedbackEnabledKey = FeatureFlag.PririmexFeedbackEnabled.sharedPrefKey
        @JvmField
        val waitForHandOffNonceEnabledKey = FeatureFlag.WaitForHandOffNonceEnabled.sharedPrefKey
        @JvmField
        val appHopsV3EnabledKey = FeatureFlag.AppHopsV3Enabled.sharedPrefKey
    }
}
