/*
 * Pairs each screen constant with a fixed snake_case key string; the enum holds no other data and
 * computes nothing.
 */
package au.com.valdevan.common

/**
 * Read key, not name: they often differ, e.g. CLAIMS_HOME carries claim_summary and
 * ONE_TIME_PAYMENT carries payment_one_off. Renaming a constant keeps its key, while editing a key
 * changes the value every reader of key gets.
 */
enum class AnalyticsScreen(val key: String) {
    NONE(""),
    REWARDS("rewards"),
    CLAIMS_HOME("claim_summary"),
    CLAIM_DETAIL("claim_detail"),
    MEMBER_DETAILS("member_details"),
    EDIT_MEMBER_DETAILS("edit_member_details"),
    PAYMENTS("payments"),
    ONE_TIME_PAYMENT("payment_one_off"),
    PAYMENT_HISTORY("payment_history"),
    UPDATE_DIRECT_DEBIT("update_direct_debit"),
    UPDATE_DIRECT_CREDIT("update_direct_credit"),
    REWARDS_SETUP("rewards_setup"),
    PROFILE("profile"),
    CLAIM_SUBMITTED("claim_submitted"),
    NIB_PAYMENT_VIEW("digital_pass_active"),
    MEMBER_NIB_CARD("digital_pass_profile"),
    DIGITAL_CARD_ONBOARDING("digital_pass_onboarding"),
    EXTEND_COVER_SCREEN("extend_cover"),
    EXTEND_COVER_QUOTE("extend_cover_quote"),
    /**
     * This key drops the extend_ prefix its neighbours use, so matching keys by the prefix
     * extend_cover would miss this screen.
     */
    EXTEND_COVER_QUOTE_INELIGIBLE("cover_ineligible"),
    EXTEND_COVER_UNAVAILABLE("extend_cover_unavailable"),
    HOME_PAGE("home"),
    EXTEND_COVER_PAYMENT("extend_cover_payment"),
    EXTEND_COVER_FAILED("extend_cover_failed"),
    EXTEND_COVER_SUCCESS("extend_cover_success"),
    /**
     * Another key that departs from its constant name: extension_date_invalid_error, not
     * quote_date_invalid_error.
     */
    QUOTE_DATE_INVALID_ERROR("extension_date_invalid_error"),
    CLAIM_PHOTO_REVIEW("claim_photo_review"),
    WELCOME("welcome"),
    FAST_LOGIN("fast_login"),
    CLAIM_CAMERA_ACCESS("claim_camera_access"),
    CLAIM_PDF_ACCESS("claim_pdf_access"),
    CLAIM_CAMERA_ONBOARDING("claim_camera_onboarding"),
    CLAIM_EDIT_CATEGORY("claim_edit_category"),
    CLAIM_REVIEW("claim_review"),
    CLAIM_BEFORE_YOU_START("claim_before_you_start"),
    OLD_PIN_VERIFICATION("old_pin_verification"),
    PIN_CREATION("pin_creation"),
    PIN_CONFIRMATION("pin_confirmation"),
    AUTHENTICATION_SET_UP("authentication_set_up"),
    SETTINGS("settings"),
    EXTRAS("extras"),
    EXTRA_DETAIL("extra_detail"),
    COVER("cover"),
    COVER_DOCUMENTS("cover_documents"),
    VISA_DETAILS("visa_details"),
    AGR_DETAILS("agr_details"),
    AGR_UPDATE("agr_update"),
    AGR_UPDATE_SUCCESS("agr_update_success"),
    CONTACT_US("contact_us"),
    IMPORTANT_INFORMATION("important_information"),
    MULTI_IDENTITY("multi_identity"),
    /**
     * This key starts with plural claims_, while the other claim keys start with claim_.
     */
    CLAIMS_ADDITIONAL_DOCUMENT("claims_additional_document_required"),
    CLAIM_CATEGORIES("claim_categories"),
    PRODUCT_INFO_HOSPITAL_COVER_INCLUSIONS("hospital_cover_inclusions"),
    PRODUCT_INFO_EXTRAS_COVER_INCLUSIONS("extras_cover_inclusions"),
    PRODUCT_INFO_COVER_DETAILS("cover_inclusion_details"),
    PRODUCT_INFO_SEARCH("cover_inclusions_search"),
    TAX_STATEMENTS_VIEWED("tax_statements"),
    TAX_STATEMENTS_YEAR_PICKER("tax_statements_year_picker"),
    ORDER_NEW_CARD_FAILURE("order_new_card_failed"),
    COMMS_INBOX_PAGE("comms_inbox"),
    COMMS_INBOX_MESSAGE_PAGE("comms_inbox_message"),
    ACCOUNT_PAGE("account"),
    GST_REGISTRATION("gst_registration"),
    ALERT_SCREEN("alerts"),
    SWITCHBOARD("switchboard"),
    CLAIM_CATEGORIES_ALERT("claim_categories_alert"),
    GENERIC_SECTION_CONTENT("generic_section_content"),
    EXTRA_USAGE_SCREEN("extra_usage_screen"),
    HEALTH_MANAGEMENT_PROGRAM("health_management_program"),
    /**
     * Sends member_selection, with no order_card_ prefix, unlike ORDER_CARD_SUCCESS.
     */
    ORDER_CARD_MEMBER_SELECTION("member_selection"),
    ADDRESS_CONFIRMATION("address_confirmation"),
    ORDER_CARD_SUCCESS("order_card_success"),
    HEALTH("health"),
    PUSH_ENROLMENT("push_enrolment"),
    PUSH_ENROLMENT_SYSTEM_PROMPT("push_enrolment_system_prompt"),
    PUSH_ENROLMENT_ENROLLED("push_enrolment_enrolled"),
    PUSH_ENROLMENT_DISABLED("push_enrolment_disabled"),
    /**
     * All keys are currently distinct, so each key maps back to exactly one constant; a duplicate
     * would break that.
     */
    PUSH_SETTINGS("push_settings");
    /**
     * The empty companion lets other code declare extension members on AnalyticsScreen.Companion.
     */
    companion object
}
