package claims.selectcategory

/**
 * One-off event of the select-a-category state.
 */
sealed interface SelectACategoryEvent
