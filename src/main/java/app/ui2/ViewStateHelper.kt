/*
 * Maps icon name strings to drawable resource IDs, either directly or through an Action's icon
 * field. Matching is exact and case-sensitive, so "internal:Email" gets 0, and 0 is never a valid
 * Android resource ID. Some names share one drawable: "internal:email" and "symbol:envelope" both
 * give the email drawable, "internal:extras" and "internal:medicalCross" both give the medical
 * cross, and "internal:check_circle_outlined" and "internal:success" share the outlined check. New
 * icons need a branch in the when, placed before its else. A top-level function forwards to the
 * object's lookup.
 */
package app.ui2

import au.com.valdevan.R
import au.com.valdevan.domain.model.Action

/**
 * Utility object for icon resolution.
 */
object ViewStateHelper {

    /**
     * Resolves the icon resource ID from an [Action] action.
     */
    fun getIconResId(action: Action) = iconResIdForName(action.icon)

    /**
     * Maps an icon name (e.g. "internal:call_filled") to a drawable resource ID.
     * Returns 0 when the name is null or unrecognised.
     */
    fun iconResIdForName(name: String?): Int =
        when (name) {
            "internal:email" -> R.drawable.email
            "symbol:envelope" -> R.drawable.email
            "internal:call_filled" -> R.drawable.phone_filled
            "internal:phone" -> R.drawable.phone
            "internal:info" -> R.drawable.info
            "internal:chat" -> R.drawable.chat
            "internal:rewards_gift" -> R.drawable.rewards_gift
            "internal:hospital" -> R.drawable.hospital
            "internal:credit_card_outlined" -> R.drawable.credit_card_outlined
            "internal:claims" -> R.drawable.claims
            "internal:claimsAccent" -> R.drawable.ic_claims_accent
            "internal:piggyBankAccent" -> R.drawable.ic_piggy_bank_accent
            "internal:extras" -> R.drawable.medical_cross
            "internal:contact_support_filled" -> R.drawable.contact_support_filled
            "internal:contact_support_outline" -> R.drawable.contact_support_outline
            "internal:check_circle_filled" -> R.drawable.check_circle_filled_a
            "internal:check_circle_outlined",
            "internal:success" -> R.drawable.check_circle_outlined
            "internal:stetho" -> R.drawable.stetho
            "internal:ambulance" -> R.drawable.ambulance
            "internal:infoCircle" -> R.drawable.info_circle
            "internal:warning" -> R.drawable.ic_warning
            "internal:visitCentre" -> R.drawable.visit_centre
            "internal:offline" -> R.drawable.ic_offline
            "internal:partialSuccess" -> R.drawable.partial_success
            "internal:medicalCross" -> R.drawable.medical_cross
            "internal:error_outline" -> R.drawable.error_outline
            "internal:engineering" -> R.drawable.ic_engineering
            "internal:feature_disabled" -> R.drawable.ic_feature_disabled
            "internal:facebook" -> R.drawable.facebook
            "internal:twitter" -> R.drawable.twitter
            "internal:errorFilled" -> R.drawable.ic_error_filled
            "internal:error" -> R.drawable.ic_error
            "internal:greenCircleTick" -> R.drawable.green_circle_tick
            "internal:productInfoTick" -> R.drawable.product_info_tick
            "internal:productInfoCross" -> R.drawable.cross_circle
            "internal:productInfoDefault" -> R.drawable.product_info_default
            "internal:productInfoHbo" -> R.drawable.product_info_hbo
            "internal:productInfoLb" -> R.drawable.product_info_lb
            "internal:productInfoMbp" -> R.drawable.product_info_mbp
            "internal:productInfoMbs" -> R.drawable.product_info_mbs
            "internal:productInfoRestricted" -> R.drawable.product_info_restricted
            "internal:productInfoRestrictedHbo" -> R.drawable.product_info_restricted_hbo
            "internal:cardAccent" -> R.drawable.card_accent
            "internal:plagiarism" -> R.drawable.plagiarism
            "internal:claimOutline" -> R.drawable.ic_claim_outline
            "internal:claimSubmitted" -> R.drawable.ic_claim_submitted
            "internal:claim_photo_claim" -> R.drawable.claim_photo_claim
            "internal:faceSmiling" -> R.drawable.face_smiling
            else -> 0
        }
}

/**
 * Lets callers resolve an icon without naming ViewStateHelper. For example,
 * iconResIdForName("internal:phone") returns R.drawable.phone, and iconResIdForName(null) returns
 * 0.
 */
fun iconResIdForName(name: String?): Int = ViewStateHelper.iconResIdForName(name)
