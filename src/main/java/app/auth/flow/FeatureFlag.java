/*
 * Fixed set of feature toggles, each carrying a lowercase string key that getSharedPrefKey
 * returns. The static block builds the entries list once from values(), in declaration order, so
 * getEntries returns the same list on every call.
 */
package app.auth.flow;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeatureFlag {
    OVERRIDE_API_TOGGLES("override_api_toggles"),
    EDIT_CONTACT_DETAILS("edit_contact_details"),
    SHOW_CONTACT_MEMBER_SWITCH("show_contact_member_switch"),
    SHOW_CONTACT_PREFERRED_METHOD("show_contact_preferred_method"),
    CARD_ORDERING("card_ordering"),
    REPLACEMENT_CARD_ADDRESS_EDITING("replacement_card_address_editing"),
    ENABLE_PAYMENTS("enable_payments"),
    BYPASS_DIRECT_CREDIT_CHECKS("bypass_direct_credit_checks"),
    CONTACT_ADDRESS_EDIT("contact_address_edit"),
    PAYMENT_SAVING_ALERT_ENABLED("payment_saving_alert_enabled"),
    /**
     * A key is not always the constant's lowercased name. This one adds a trailing s, and others
     * add or drop words, such as TAX_STATEMENTS_ENABLED to tax_statements or AGR_CHANGES to
     * enable_agr_changes. Read keys through getSharedPrefKey, not name().
     */
    ASYNC_UPDATE_PAYMENT("async_update_payments"),
    DIGITAL_WALLET("digital_wallet"),
    CAMERA_IMAGE_RESIZING_ENABLED("camera_image_resizing_enabled"), STUDENT_EXTENSION("student_extension"), USABILLA("usabilla"), ENABLE_AUTH0_SDK("enable_auth0_sdk"), TAX_STATEMENTS_ENABLED("tax_statements"), DARK_MODE_ENABLED("dark_mode"), SEAMLESS_APP_HOPS("app_hops"), CLAIMS_ENABLED("claims_enabled"), AUTHENTICATED_VOICE_CALL_ENABLED("authenticated_voice_call"), INBOX_COMMUNICATION_ENABLED("inbox_communication_enabled"), NOTIFICATIONS_ENABLED("notifications_enabled"), NETWORK_LOGGING_ENABLED("network_logging_enabled"),
    ENABLE_INCLUDE_DRAFT_CONTENT("enable_include_draft_content"), IS_SWITCH_TO_PMOC_MAIL_ALLOWED("is_switch_to_pmoc_mail_allowed"), IS_CACHING_ENABLED("is_caching_enabled"), APP_HOPS_V2_ENABLED("app_hops_v2_enabled"), CLAIMS_V2_EXPERIENCE("claims_v2_experience"), ENABLE_NEW_ORDER_CARD("enable_new_order_card"), AGR_CHANGES("enable_agr_changes"), CLAIMS_ETA("claims_eta"), AUTHENTICATED_NIBBY("authenticated_nibby"), NEW_PAYMENTS_OVERVIEW("new_payments_overview"),
    NEW_UPDATE_DIRECT_DEBIT("new_update_direct_debit"),
    NEW_UPDATE_DIRECT_CREDIT("new_update_direct_credit"),
    REFRESH_TOKEN_FAILURE_WITH_OPTIONAL_LOGOUT("refresh_token_failure_with_optional_logout"),
    HOME_SCREEN_COMPOSE_ENABLED("home_screen_compose_enabled"),
    MARKETING_PUSH_ENABLED("marketing_push_enabled"),
    /**
     * From here on the constant names are camel case while the keys stay snake case; for example
     * ClaimsUIV3 maps to claims_ui_v3.
     */
    ClaimsUIV3("claims_ui_v3"),
    RewardsV2Enabled("rewards_v2_enabled"),
    NativeGreenpassEnabled("native_greenpass_enabled"),
    ProductsV3Enabled("products_v3_enabled"),
    PririmexFeedbackEnabled("pririmex_feedback_enabled"),
    WaitForHandOffNonceEnabled("wait_for_hand_off_nonce_enabled"),
    AppHopsV3Enabled("app_hops_v3_enabled"),
    MODIFY_PAYMENT_FREQUENCY("modify_payment_frequency"),
    MODIFY_PAYMENT_DATE("modify_payment_date"),
    ;
    /**
     * Filled in the static block after every constant exists; its order matches values().
     */
    private static final kotlin.enums.EnumEntries entries;

    /**
     * Set once in the constructor. Changing the string changes which key a flag maps to, while
     * renaming the constant does not.
     */
    @NotNull
    private final String sharedPrefKey;

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    FeatureFlag(String str) {
        this.sharedPrefKey = str;
    }

    @NotNull
    public final String getSharedPrefKey() {
        return this.sharedPrefKey;
    }

    static {
        FeatureFlag[] values = values();
        // values() returns a new array on each call; wrapping it once here lets getEntries return
        // a single shared list.
        entries = EnumEntriesKt.enumEntries(values);
    }
}
