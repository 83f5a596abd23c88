package claims.selectcategory

import app.priterix.MemberRepository
import app.selrinia.CallbackDispatcher
import app.navigation2.StateViewModel
import au.com.valdevan.domain.model.ClaimCategoryItem

/**
 * Starts with no pending event; categories, showChangeCover and isChatEnabled go into the initial
 * state exactly as given, nulls included.
 */
class SelectACategoryViewModel(
    private val userDataRepo: MemberRepository,
    categories: List<ClaimCategoryItem>?,
    showChangeCover: Boolean?,
    val onCategorySelected: CallbackDispatcher,
    val isChatEnabled: Boolean?
) : StateViewModel<SelectACategoryState>(
    SelectACategoryState(
        showChangeCover = showChangeCover,
        isChatEnabled = isChatEnabled,
        categories = categories,
        event = null
    )
)
