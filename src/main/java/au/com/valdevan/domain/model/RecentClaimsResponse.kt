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
         * The two bare nulls fill FieldListItem's fourth and sixth parameters by position, so its
         * parameter order must not change. Title is null when category is, and the action text is
         * the type's toString.
         */
        fun toClaimItem() =
            FieldListItem(
                id = id,
                title = category,
                description = submissionDate,
                null,
                fieldListItemMeta = Field(
                    description = status,
                    leftIcon = icon
                ),
                null,
                action = Action(
                    text = action.type.toString(),
                    link = action.link,
                    returnDataType = "String",
                    analytics = action.analytics
                ),
                isSelected = false,
                actionStateListener = { }
            )
    }
}
