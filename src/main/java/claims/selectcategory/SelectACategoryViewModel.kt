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
) {
    /** The categories of the current state. */
    val categories: List<ClaimCategoryItem>?
        get() = state.value.categories

    /** The list is given whole when the model is built, so there is never more to load. */
    val canLoadMore: Boolean
        get() = false

    /** Nothing is loaded after the model is built. */
    val isLoading: Boolean
        get() = false

    /** Hands the chosen category to the [onCategorySelected] callback the model was built with. */
    fun onCategorySelected(category: ClaimCategoryItem) {
        onCategorySelected.invoke(category)
    }

    /** No more categories to load (see [canLoadMore]). */
    fun onLoadMore() {
    }
}
