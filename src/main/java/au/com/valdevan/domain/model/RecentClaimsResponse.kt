/*
 * Holds the decoded recent-claims payload and turns each claim into a FieldListItem row. The
 * claim's status is shown as a field with the claim's icon, and its action becomes an Action whose
 * raw value is the link.
 */
package au.com.valdevan.domain.model

import app.benefits.header.FieldListItem
import kotlinx.serialization.Serializable

@Serializable
data class RecentClaimsResponse(
    val recentClaims: List<RecentClaim>
) {
    @Serializable
    data class RecentClaim(
        val id: String,
        val icon: String,
        val category: String?,
        val status: String,
        val submissionDate: String,
        val action: ActionV2
    ) {
        /**
         * The two unnamed nulls fill FieldListItem's fourth and seventh parameters by position,
         * and the empty onSelect means tapping the row does nothing.
         */
        fun toClaimItem() =
            FieldListItem(
                heading = id,
                title = category,
                date = submissionDate,
                null,
                field = Field(
                    displayValue = status,
                    icon = icon
                ),
                null,
                action = Action(
                    actionType = action.type.toString(),
                    rawValue = action.link,
                    rawValueType = "String",
                    analytics = action.analytics
                ),
                hasDivider = false,
                onSelect = { }
            )

        companion object {
            /** PaymentStateReducer's kind 27, which nothing builds: the action is left as it is. */
            fun ignoreAction(action: Action) {}
        }
    }
}
