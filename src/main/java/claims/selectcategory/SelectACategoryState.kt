package claims.selectcategory

import au.com.valdevan.domain.model.ClaimCategoryItem

/**
 * Every field is nullable; event stays null while nothing is pending.
 */
data class SelectACategoryState(
    val showChangeCover: Boolean?,
    val isChatEnabled: Boolean?,
    val categories: List<ClaimCategoryItem>?,
    val event: SelectACategoryEvent?
) {
    /** The same state with [event] pending (null clears it). */
    fun withEvent(event: SelectACategoryEvent?) = copy(event = event)
}
